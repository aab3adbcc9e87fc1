package com.draratix.android.sdk.utility

/**
 * Checks if a video is playable
 *
 * @param assetKey The asset key
 * @return True if the video is playable, false otherwise
 */
internal suspend fun VideoCacheManagerImpl.isVideoPlayable(assetKey: String): Boolean {
    // The path is looked up from the disk cache helper for this asset key before checking whether
    // the file exists.
    val mediaFilePath = diskLruCacheHelper.getMediaFilePath(context, assetKey)

    return with(CacheUtils) {
        // Verify if media file is locally cached
        if (isCached(mediaFilePath)) {
            true
        } else {
            val errorMessage = "Video NOT playable with asset key: $assetKey"
            DraraTixLog.e(errorMessage)
            // A missing cached file is reported as a caching asset error before returning false.
            clientErrorController.reportError(
                SdkErrorType.HYPRErrorTypeVastCachingAssetError,
                errorMessage,
                4
            )
            false
        }
    }
}
