/*
 * Downloads a video over the network straight into a disk cache entry named by the URL's cache
 * key, then classifies the outcome as a DownloadResult. The entry is prepared, free space is read,
 * and the body is streamed into the cache. The result is then checked for status, whether the body
 * was saved, length against free space, saved size against length, and playability. Only two paths
 * return FailedDownload(true): the body was not put to disk, or the saved size differs from the
 * content length.
 */
package com.draratix.android.sdk.utility

import com.draratix.android.sdk.network.NetworkResult
import com.draratix.android.sdk.network.RequestOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal class DownloadVideo(private val url: String, private val utilityScope: UtilityCoroutineScope) {

    /**
     * Downloads the video at [url] into the disk cache and returns the status of the download as [DownloadResult]
     */
    suspend operator fun CoroutineScope.invoke(): DownloadResult {
        DraraTixLog.d("Starting video download.")

        try {
            val requestOptions = RequestOptions()

            // The cache key, not the raw URL, names the entry for prepare, save, the size lookup
            // and the playability check.
            val videoUrl = CacheUtils.getCacheKey(url)
            // Called before the fetch, so the entry is prepared ahead of any save from the stream
            // callback.
            utilityScope.diskLruCacheHelper.prepare(videoUrl)
            // Read before the body is saved, so the saved video does not count against itself.
            val freeSpace = CacheUtils.getAvailableSpace()
            // The callback returns what save returns, and result.data, tested below as a Boolean,
            // tells whether the body reached disk.
            val result = utilityScope.networkRequestController.fetch(
                url,
                null,
                "GET",
                requestOptions
            ) { inputStream ->
                utilityScope.diskLruCacheHelper.save(videoUrl, inputStream)
            }
            // A non-Success result or a status outside 200 to 299 returns FailedDownload(false) at
            // once; a 304, for example, fails here.
            if (result is NetworkResult.Success && result.statusCode() in (200..299)) {
                if (result.data) {
                    val videoLength = result.contentLength

                    // Checked after the body is saved, against the space free before it. Equal
                    // sizes also fail: a 100 MB video with 100 MB free is rejected.
                    if (videoLength >= freeSpace) {
                        val message =
                            "Failed to cache vast video. Insufficient storage. Free space left: $freeSpace, video length: $videoLength, video url: $url".trimMargin()

                        utilityScope.clientErrorController.reportError(
                            HYPRErrorType.HYPRErrorTypeVastCachingAssetError,
                            message,
                            4
                        )
                        return DownloadResult.FailedDownload(false)
                    }

                    val downloaded = utilityScope.diskLruCacheHelper.getDownloadedSize(videoUrl)

                    val isPlayable = withContext(Dispatchers.IO) {
                        VideoPlayableCheckCoroutine(utilityScope,videoUrl)()
                    }

                    // Sizes must match exactly: 5,000,000 expected and 4,999,000 saved gives
                    // FailedDownload(true), even though playability was already checked.
                    return when (downloaded) {
                        result.contentLength -> {
                            DownloadResult.CompletedDownload(isPlayable, result.contentLength)
                        }
                        else -> {
                            val message =
                                "Incomplete Download.Downloaded: $downloaded.Expected: ${result.contentLength}."
                            DraraTixLog.e(message.trimMargin())
                            DownloadResult.FailedDownload(true)
                        }
                    }
                } else {
                    DraraTixLog.e("Download not put to disk.")
                    return DownloadResult.FailedDownload(true)
                }
            } else {
                return DownloadResult.FailedDownload(false)
            }
        } catch (e: Exception) {
            // Cancellation and other errors differ only in logging; both return
            // FailedDownload(false).
            if (isActive) {
                DraraTixLog.e("Exception downloading video", e)
            } else {
                DraraTixLog.d("Download cancelled for $url")
            }
            return DownloadResult.FailedDownload(false)
        }
    }
}
