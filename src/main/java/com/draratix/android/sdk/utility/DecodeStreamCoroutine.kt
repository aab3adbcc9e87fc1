/*
 * Decodes an input stream into a Bitmap and closes the stream afterwards, even if decoding throws.
 */
package com.draratix.android.sdk.utility

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.InputStream

class DecodeStreamCoroutine(
    private val stream: InputStream
) {
    fun decode(): Bitmap? {
        stream.use {
            return BitmapFactory.decodeStream(it)
        }
    }
}
