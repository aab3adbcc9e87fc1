/*
 * Builds a GameServerIdReader over the JSON storage keyed by the PUBLIC storage type's name. The
 * alternative flow reader and mediation providers use that same key.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.services.core.device.StorageManager
import com.unity3d.services.core.misc.JsonStorage

internal class GameServerIdReaderProvider(private val thisRegistry: ServicesRegistry): () -> GameServerIdReader {
    override fun invoke(): GameServerIdReader {
        return GameServerIdReader(thisRegistry.resolveService(ServiceKey(StorageManager.StorageType.PUBLIC.name, JsonStorage::class)) as JsonStorage)
    }
}
