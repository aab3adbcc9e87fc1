/*
 * Downloads a bitmap for a url on the IO dispatcher, puts it in the cache when the download yields
 * one, and wraps the outcome in a Result. The url stays in inProgress for the whole attempt, which
 * lets downloadAndCacheImage skip urls that are already being fetched.
 */
package com.draratix.android.sdk.utility

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ImageCacheManager.downloadAndCacheBitmap(
    url: String
): Result<Bitmap> {
        inProgress
            .add(url)
        try {
            val bitmap = withContext(Dispatchers.IO) {
                BitmapFetchCoroutine(this@downloadAndCacheBitmap, url).fetchBitmap()
            }
            if (bitmap != null) {
                withContext(
                    Dispatchers.IO,
                    PutBitmapToCacheJob(bitmap, this, url, null) as suspend CoroutineScope.() -> Unit
                )
            }
            return bitmap?.let { Result.Success(it) }
                ?: Result.Failure("Failed to download and cache image", 0, null)
        } finally {
            // Also on a failed or cancelled download, so a later call downloads again.
            inProgress.remove(url)
        }
    }
