/*
 * Builds the IDFI DataStore of ByteStringStore from four lookups made inside invoke: Context and
 * ISDKDispatchers under the empty name, then two DataMigration entries told apart only by their
 * names, "unityads-installinfo" and "default-migration".
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import com.unity3d.services.core.domain.ISDKDispatchers
import unnamed.ByteStringStoreOuterClass.ByteStringStore

/**
 * Dependencies are looked up only when invoke runs, not at construction, so they need not be
 * registered before this factory.
 */
internal class IdfiDataStoreProvider(private val registry: ServicesRegistry) :
    Function0<DataStore<ByteStringStore>> {
    /**
     * Both migrations share the DataMigration type, so only their names pick them; swapping these
     * two arguments would still compile but would hand provideIdfiDataStore the migrations in the
     * other order.
     */
    override fun invoke(): DataStore<ByteStringStore> =
        ServiceProvider.provideIdfiDataStore(
            registry.resolveService(ServiceKey("", Context::class)),
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            registry.resolveService(
                ServiceKey(
                    "unityads-installinfo",
                    DataMigration::class
                )
            ),
            registry.resolveService(
                ServiceKey(
                    "default-migration",
                    DataMigration::class
                )
            )
        )
}
