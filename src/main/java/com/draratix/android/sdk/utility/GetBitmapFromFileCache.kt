/*
 * Decodes a cached image into a Bitmap: the file for the key is opened on the IO dispatcher, then
 * decoded from its absolute path.
 */
package com.draratix.android.sdk.utility

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Decodes the Bitmap stored in the file cache for [key].
 */
internal class GetBitmapFromFileCache(private val cacheManager: ImageCacheManager, private val key: String) {

    suspend operator fun invoke(): Bitmap? {
        val file = withContext(Dispatchers.IO, OpenImageFileJob(cacheManager, key, null) as suspend CoroutineScope.() -> File)
        // BitmapFactory.decodeFile returns null if the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(file.absolutePath)
    }
}
