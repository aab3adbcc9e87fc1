/*
 * Passes an existing image file to one of two save routines, chosen by platform version and run on
 * the IO dispatcher.
 */
package com.draratix.android.sdk.utility

import android.content.Context
import android.os.Build
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalleryAddPicCoroutine(
    private val context: Context,
    private val filePath: String
) {
    suspend fun run() {
        val file = File(filePath)
        // Missing and zero-byte files are skipped, with only a debug log.
        if (!file.exists() || file.length() == 0L) {
            DraraTixLog.d("No file found to save.")
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            withContext(Dispatchers.IO) { saveImageApi29(context, filePath) }
        } else {
            withContext(Dispatchers.IO) { saveImageLegacy(context, filePath) }
        }
    }
}
