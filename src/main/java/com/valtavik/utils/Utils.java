/*
 * Converts sizes from display units to pixels using the context's screen metrics, and renders any
 * drawable into a bitmap.
 */
package com.valtavik.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class Utils {

    /**
     * Text size in sp to pixels.
     */
    public static float convertTextSize(Context context, float sp) {
        // Scales by the user's font size setting as well as by density: at density 2 and font
        // scale 1.15, 10 sp gives 23 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static float convertDpToPx(Context context, float dp) {
        // At density 2.0, 16 dp gives 32 pixels, and fractional results are not rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * A drawable with no size of its own is drawn on 1 by 1 pixel.
     */
    public static Bitmap drawableToBitmap(Context context, Drawable drawable) {
        // The drawable's own bitmap is returned without copying, so the caller shares it with the
        // drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, and Math.max turns that into 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
            Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Setting the bounds to the whole bitmap makes the drawable fill the canvas it is drawn
        // on.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
