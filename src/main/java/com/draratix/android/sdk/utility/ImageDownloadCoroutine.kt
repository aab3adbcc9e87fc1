package com.draratix.android.sdk.utility

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ImageCacheManager.downloadAndCacheBitmap(
    url: String
): Result<Bitmap> {
        // Marking the url lets downloadAndCacheImage skip a second download while this one runs.
        inProgress
            .add(url)
        val bitmapFetchJob = withContext(Dispatchers.IO) {
            BitmapFetchCoroutine(url)
        }
        // Only a fetched bitmap is cached; a null fetch yields Failure.
        if (bitmapFetchJob != null) {
            withContext(Dispatchers.IO) {
                PutBitmapToCacheJob(url, bitmapFetchJob)
            }
        }
        inProgress.remove(url)
        return bitmapFetchJob?.let { Result.Success(it) }
            ?: Result.Failure("Failed to download and cache image", 0, null)
    }
