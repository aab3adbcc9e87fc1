package com.draratix.android.sdk.utility

import android.content.Context
import android.graphics.Bitmap
import com.draratix.android.sdk.network.NetworkClient
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ImageCacheManager(
    val context: Context,
    val networkController: NetworkClient,
    val memoryCache: MutableMap<String, SoftReference<Bitmap>> = ConcurrentHashMap<String, SoftReference<Bitmap>>(),
    val capacity: Int = 3
) : BitmapLoader {
    /**
     * Urls whose download has started but not finished.
     */
    val inProgress: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * Fetch a bitmap from the specified url.
     *
     * @param url url for the bitmap
     * @return [Result.Success] with the bitmap, or [Result.Failure] .
     */
    override suspend fun retrieveBitmap(url: String): Result<Bitmap> = withContext(Dispatchers.IO) {
        DraraTixLog.d("fetching [$url]")

        // An unmapped url is downloaded and cached; a mapped one is read from the memory cache.
        if (!(withContext(Dispatchers.IO) {
                IsBitmapMapped(
                    this@ImageCacheManager, url
                )()
            })) {
            withContext(Dispatchers.IO) { downloadAndCacheBitmap(url) }
        } else {
            val bitmap = withContext(Dispatchers.IO) {
                GetBitmapFromCache(
                    this@ImageCacheManager, url
                )()
            }
            // A mapped url can still give a null bitmap; that is reported as a failure and no
            // download is retried.
            if (bitmap == null) {
                Result.Failure("Failed to retrieve image from cache", 0, null)
            } else {
                Result.Success(bitmap)
            }
        }
    }

    /**
     * Downloads and caches the image unless it is already cached or being downloaded.
     *
     * @param url image url to cache
     * @return [Unit]
     */
    override suspend fun downloadAndCacheImage(url: String): Unit = withContext(Dispatchers.IO) {
        // Does nothing when the url is already downloading or already cached, so repeated calls
        // don't refetch.
        if (inProgress.contains(url)) {
            DraraTixLog.d("Image $url download already in progress")
        } else if (withContext(Dispatchers.IO) { IsBitmapMapped(this@ImageCacheManager, url)() }) {
            DraraTixLog.d("Image $url already cached")
        } else {
            withContext(Dispatchers.IO) {
                downloadAndCacheBitmap(url)
            }
        }
    }
}
