/*
 * Declares suspend-style image access by url: loadImage completes with a Result holding a Bitmap,
 * and storeImage completes with Unit.
 */
package com.draratix.android.sdk.utility;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BitmapLoader {
    Object loadImage(String url, Continuation<? super Result<Bitmap>> continuation);

    Object storeImage(String url, Continuation<? super Unit> continuation);
}
