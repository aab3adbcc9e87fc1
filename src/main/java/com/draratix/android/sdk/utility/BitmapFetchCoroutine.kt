/*
 * Downloads the image at url through the manager's network controller and decodes it into a
 * Bitmap, retrying until one decodes or the attempts run out, then returns null.
 */
package com.draratix.android.sdk.utility

import android.graphics.Bitmap
import com.draratix.android.sdk.network.NetworkResult
import com.draratix.android.sdk.network.RequestOptions

class BitmapFetchCoroutine(
    private val manager: ImageCacheManager,
    private val url: String
) {
    suspend fun fetchBitmap(): Bitmap? {
        DraraTixLog.d("---fetchBitmap($url)")
        // The attempt count comes from the manager's capacity, and the do-while loop still makes
        // one request when that is 0 or less.
        var retryCount = manager.capacity
        var bitmap: Bitmap? = null

        // Request until a bitmap is decoded or the retry count runs out
        do {
            val response = request()
            if (wasSuccess(response)) {
                // The cast holds because wasSuccess checked the type; a null value from a failed
                // decode keeps the loop running.
                bitmap = (response as NetworkResult.Success).value
            } else {
                DraraTixLog.e("error fetching bitmap $url")
            }

            retryCount--
        } while (retryCount > 0 && bitmap == null)

        return bitmap
    }

    private fun wasSuccess(response: NetworkResult<Bitmap?>): Boolean {
        return response is NetworkResult.Success && response.code in 200..299
    }

    private suspend fun request(): NetworkResult<Bitmap?> {
        return manager.networkController.request(
            url,
            null,
            "GET",
            RequestOptions()
        ) { inputStream ->
            DecodeStreamCoroutine(inputStream).decode()
        }
    }
}
