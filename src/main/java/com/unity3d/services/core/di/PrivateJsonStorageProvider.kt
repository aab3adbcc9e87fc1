/*
 * Supplies JSON storage of the PRIVATE storage type from ServiceProvider, with no registry
 * lookups.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.device.StorageManager
import com.unity3d.services.core.misc.JsonStorage

internal object PrivateJsonStorageProvider: () -> JsonStorage {
    override fun invoke(): JsonStorage {
        return ServiceProvider.provideJsonStorage(StorageManager.StorageType.PRIVATE)
    }
}
