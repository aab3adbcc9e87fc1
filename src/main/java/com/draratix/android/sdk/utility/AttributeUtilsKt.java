/*
 * Helpers for a custom view and for launching links. openUrl parses a URI into an Intent and
 * starts it. getAdSize and getPlacementName read DraraTixView styleable attributes from an XML
 * AttributeSet through the context's theme, recycling the TypedArray before returning. isPreOreo
 * reports whether the running API level is below 26.
 */
package com.draratix.android.sdk.utility;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import com.draratix.android.R;
import com.draratix.android.sdk.banner.DraraTixBannerSize;

import java.net.URISyntaxException;

public final class AttributeUtilsKt {
   public static final boolean openUrl(Context context, String url) {
      Intent intent;
      try {
         // Before API 23 only intent: URIs get special parsing; from 23 on, android-app: URIs are
         // accepted too. NEW_TASK is added because the context may not be an Activity.
         intent = Intent.parseUri(url, Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? Intent.URI_INTENT_SCHEME : Intent.URI_INTENT_SCHEME | Intent.URI_ANDROID_APP_SCHEME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      } catch (URISyntaxException e) {
         // A malformed URI escapes as the checked URISyntaxException even though the method does
         // not declare it, so callers get an exception rather than false.
         throw rethrow(e);
      }

      try {
         DraraTixLog.d("Starting Activity for intent " + intent);
         context.startActivity(intent);
         return true;
      } catch (ActivityNotFoundException e) {
         DraraTixLog.d("Unable to start activity for intent " + intent);
         return false;
      }
   }

   public static final DraraTixBannerSize getAdSize(Context context, AttributeSet attrs) {
      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DraraTixView, 0, 0);
      DraraTixBannerSize size;
      // Integer.MIN_VALUE is the default when the attribute is absent, separating "not set" from
      // the values 0 to 5. For example, 2 yields MediumRectangle, while 7 falls to default and
      // yields null.
      switch(typedArray.getInteger(R.styleable.DraraTixView_draraTixAdSize, Integer.MIN_VALUE)) {
         case Integer.MIN_VALUE:
            DraraTixLog.d("DraraTixAdSize not defined in XML");
            size = null;
            break;
         case 0:
            size = DraraTixBannerSize.DraraTixAdSizeShort.INSTANCE;
            break;
         case 1:
            size = DraraTixBannerSize.DraraTixAdSizeBanner.INSTANCE;
            break;
         case 2:
            size = DraraTixBannerSize.DraraTixAdSizeMediumRectangle.INSTANCE;
            break;
         case 3:
            size = DraraTixBannerSize.DraraTixAdSizeLeaderboard.INSTANCE;
            break;
         case 4:
            size = DraraTixBannerSize.DraraTixAdSizeSkyScraper.INSTANCE;
            break;
         case 5:
            // No width or height is read from the attributes, so the custom size starts at 0 by 0.
            size = new DraraTixBannerSize.DraraTixAdSizeCustom(0, 0);
            break;
         default:
            DraraTixLog.d("Could not determine DraraTixAdSize from attributes");
            size = null;
      }

      typedArray.recycle();
      return size;
   }

   public static final boolean isPreOreo() {
      return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
   }

   public static final String getPlacementName(Context context, AttributeSet attrs) {
      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DraraTixView, 0, 0);
      // getString returns null when the attribute is not set; the null is logged and returned
      // unchanged.
      String placementName = typedArray.getString(R.styleable.DraraTixView_draraTixPlacementName);
      if(placementName == null) {
         DraraTixLog.d("DraraTixPlacementName not defined in XML");
      }

      typedArray.recycle();
      return placementName;
   }

   // Rethrows a checked exception unchanged without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
