package com.draratix.android.sdk.utility

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Retrieve a Bitmap from the memory cache, falling back to the file cache.
 * Returns null if the Bitmap is in neither cache.
 */
internal class GetBitmapFromCache(private val cacheManager: ImageCacheManager,private val key: String) {

    suspend operator fun invoke(): Bitmap? {
        // Falls back to decoding the file cache when the key is absent or its entry's get() yields
        // null.
        return cacheManager.memoryCache[key]?.get() ?: withContext(Dispatchers.IO) {
            GetBitmapFromFileCache(cacheManager,key)()
        }
    }
}
