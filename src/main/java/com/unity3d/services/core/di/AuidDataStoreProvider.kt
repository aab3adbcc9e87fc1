/*
 * Builds the AUID DataStore of ByteStringStore for the service registry. Inside invoke it looks up
 * the Context and ISDKDispatchers under the empty name and one DataMigration under its own name,
 * then passes all three in that order to ServiceProvider.provideAuidDataStore.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import com.unity3d.services.core.domain.ISDKDispatchers
import unnamed.ByteStringStoreOuterClass.ByteStringStore

/**
 * Dependencies are resolved only when invoke runs. Unlike the IDFI store, this store gets a single
 * migration.
 */
internal class AuidDataStoreProvider(private val registry: ServicesRegistry) :
    Function0<DataStore<ByteStringStore>> {
    /**
     * The migration's name string is part of its key, so it must be spelled exactly as it was
     * registered, while Context and dispatchers both sit under the empty name.
     */
    override fun invoke(): DataStore<ByteStringStore> =
        ServiceProvider.provideAuidDataStore(
            registry.resolveService(ServiceKey("", Context::class)),
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            registry.resolveService(
                ServiceKey(
                    "supersonic_shared_preferen",
                    DataMigration::class
                )
            )
        )
}
