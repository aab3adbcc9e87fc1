/*
 * Builds the GL info DataStore of ByteStringStore. Inside invoke it takes the Context and
 * ISDKDispatchers under the empty name plus the DataMigration named "glinfo", and passes them in
 * that order to ServiceProvider.provideGlInfoDataStore.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import com.unity3d.services.core.domain.ISDKDispatchers
import unnamed.ByteStringStoreOuterClass.ByteStringStore

/**
 * Resolves context, dispatchers and the "glinfo" migration lazily, each time invoke is called.
 */
internal class GlInfoDataStoreProvider(private val registry: ServicesRegistry) :
    Function0<DataStore<ByteStringStore>> {
    /**
     * The migration is matched by the "glinfo" name as well as by type, which keeps it apart from
     * the migrations the AUID and IDFI stores look up.
     */
    override fun invoke(): DataStore<ByteStringStore> =
        ServiceProvider.provideGlInfoDataStore(
            registry.resolveService(ServiceKey("", Context::class)),
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            registry.resolveService(
                ServiceKey(
                    "glinfo",
                    DataMigration::class
                )
            )
        )
}
