package com.draratix.android.sdk.utility

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Determines if a Bitmap is mapped to the specified key
 * @return Boolean if a Bitmap is mapped to the specified key
 */
internal class IsBitmapMapped(private val cacheManager: ImageCacheManager, private val key: String) {

    suspend operator fun invoke(): Boolean {
        // Key presence alone counts; the stored value is not checked. On the file path only
        // existence is checked, not whether it decodes.
        return if(cacheManager.memoryCache.containsKey(key)) {
            true
        } else {
            val file = withContext(
                Dispatchers.IO,
                OpenImageFileJob(cacheManager, key, null) as suspend CoroutineScope.() -> File
            )
            file.exists()
        }
    }
}
