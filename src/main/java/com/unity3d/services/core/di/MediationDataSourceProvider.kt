/*
 * Builds the mediation data source over the JSON storage keyed by the PUBLIC storage type's name.
 * The game server id reader reads under that same storage key.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.services.core.device.StorageManager
import com.unity3d.services.core.misc.JsonStorage

internal class MediationDataSourceProvider(private val thisRegistry: ServicesRegistry): () -> MediationDataSource {
    override fun invoke(): MediationDataSource {
        return ServiceProvider.provideMediationDataSource(thisRegistry.resolveService(ServiceKey(StorageManager.StorageType.PUBLIC.name, JsonStorage::class)) as JsonStorage)
    }
}
