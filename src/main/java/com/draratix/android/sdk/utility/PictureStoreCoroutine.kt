/*
 * Queues a download of a picture url with the system DownloadManager, saving it into the public
 * Pictures directory under a timestamped file name. Storage permission is checked only before API
 * 29. Without that permission, or with a url that is neither valid nor a file url, a failure toast
 * is shown and a Result.Failure is returned. Success only means the request was enqueued, not that
 * the file was written, and it carries an empty string.
 */
package com.draratix.android.sdk.utility

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Downloads the picture at the given url into the public pictures directory.
 */
internal suspend fun storePicture(context: Context, storeProvider: ToastingJournalWriter, url: String): Result<String> {
    // check if external storage writes are permitted or API 29+, then download the image
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
        if (URLUtil.isValidUrl(url) || URLUtil.isFileUrl(url)) {
            try {
                var fileName =  URLUtil.guessFileName(url, null, null)
                try {
                    // For example, photo.jpg becomes photo-yyyyMMdd_HHmmss.jpg with the current
                    // local time filled in. A name with no dot repeats the whole name on both
                    // sides, as in photo-<timestamp>.photo.
                    fileName = """${fileName.substringBeforeLast('.')}-${SimpleDateFormat("yyyyMMdd_HHmmss").format(
                        Date())}.${fileName.substringAfterLast('.')}"""
                } catch (e: Exception) {
                    // Use default filename
                }

                val downloadUri = Uri.parse(url)
                val request = DownloadManager.Request(downloadUri)
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName)
                request.allowScanningByMediaScanner()
                request.setMimeType("image/jpeg")
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION)
                request.setTitle(fileName)
                val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                downloadManager.enqueue(request)

            } catch (exception: Exception) {
                // This is reached when building or enqueueing the request throws. The failure code
                // is 3, and unlike the other failures no toast is shown.
                DraraTixLog.e("Error making request to image url: ${exception.message}")
                return Result.Failure(
                    "Picture failed to download",
                    3,
                    null
                )
            }
        } else {
            DraraTixLog.e("Picture URI is invalid")
            storeProvider.failureToastHandler.showFailureToast(context)
            return Result.Failure("Picture URI is invalid", 0, null)
        }
    } else {
        storeProvider.failureToastHandler.showFailureToast(context)
        return Result.Failure(
            "Failed to download.  No external storage permission",
            3,
            null
        )
    }

    return Result.Success("")
}
