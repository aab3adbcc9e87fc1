/*
 * Holds the styling of one notification view, collapsed or expanded, read from the push payload.
 * fromJson reads each field under a plain key for the collapsed view or a variant key for the
 * expanded one, falling back to a defaults object. It also loads the large icon and a
 * density-dependent background image. The object passes itself as the listener of JsonUtils reads,
 * and onChanged clears visible for good once any read reports true. A cleared visible tells
 * NotificationBuilder to draw the custom RemoteViews layout instead of standard text.
 */
package com.valtavik.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;

import com.valtavik.utils.InternalResources;
import com.valtavik.utils.JsonUtils;
import com.valtavik.utils.Utils;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

class NotificationContent implements JsonUtils.ContainsListener {

    String title;
    int titleColor;
    float titleSize;

    String text;
    int textColor;
    float textSize;
    int textLines;
    boolean hideTitle;
    boolean hideText;
    /**
     * The default of -1 means unset, and buildRemoteViews applies only non-negative values.
     */
    float iconSize;
    float iconPadding;

    Bitmap largeIcon;
    Bitmap background;

    String bgPos;

    int bgColor;

    /**
     * Starts true and turns false only through onChanged.
     */
    boolean visible;

    private NotificationContent() {
        title = "";
        titleColor = Color.BLACK;
        titleSize = 17f;

        text = "";
        textColor = Color.BLACK;
        textSize = 14f;
        textLines = 1;

        iconSize = -1f;
        iconPadding = -1f;

        bgPos = "";
        bgColor = Color.TRANSPARENT;
        visible = true;
    }

    @NonNull
    static NotificationContent fromJson(@NonNull final Context context, JSONObject notificationData, boolean big, @NonNull NotificationContent defaults) {
        NotificationContent content = new NotificationContent();
        content.hideTitle = JsonUtils.getBoolean(notificationData, big ? "hideTitleB" : "hideTitle", defaults.hideTitle, content);
        content.title = JsonUtils.getString(notificationData, big ? "titleB" : "title", defaults.title);
        content.titleColor = JsonUtils.getColor(notificationData, big ? "titleColorB" : "titleColor", defaults.titleColor, content);
        content.titleSize = JsonUtils.getFloat(notificationData, big ? "titleSizeB" : "titleSize", defaults.titleSize, content);
        content.hideText = JsonUtils.getBoolean(notificationData, big ? "hideTextB" : "hideText", defaults.hideText, content);
        content.text = JsonUtils.getString(notificationData, big ? "bigText" : "subtitle", defaults.text);
        content.textColor = JsonUtils.getColor(notificationData, big ? "textColorB" : "subtitleColor", defaults.textColor, content);
        content.textSize = JsonUtils.getFloat(notificationData, big ? "textSizeB" : "textSize", defaults.textSize, content);
        content.textLines = JsonUtils.getInt(notificationData, big ? "textLinesB" : "textLines", big ? -1 : defaults.textLines, content);
        content.iconSize = JsonUtils.getFloat(notificationData, big ? "iconSizeB" : "iconSize", defaults.iconSize, content);
        content.iconPadding = JsonUtils.getFloat(notificationData, big ? "iconPaddingB" : "iconPadding", defaults.iconPadding, content);

        // A collapsed view without a "largeIcon" URL uses the app_icon resource. The expanded view
        // has no resource fallback and inherits the collapsed icon when its load yields nothing.
        content.largeIcon = loadBitmap(context, JsonUtils.getString(notificationData, big ? "largeIconB" : "largeIcon", ""), big ? "" : "app_icon");
        if (content.largeIcon == null) {
            content.largeIcon = defaults.largeIcon;
        }

        content.bgPos = JsonUtils.getString(notificationData, big ? "bgPosB" : "bgPos", defaults.bgPos, content);

        String leftBg = JsonUtils.getString(notificationData, big ? "l_bgB" : "l_bg", "", content);
        String centerBg = JsonUtils.getString(notificationData, big ? "m_bgB" : "m_bg", "", content);
        String rightBg = JsonUtils.getString(notificationData, big ? "h_bgB" : "h_bg", "", content);

        // The background comes only from the three links; when none loads, the defaults'
        // background is used.
        content.background = loadBackground(context, leftBg, centerBg, rightBg);
        if (content.background == null) {
            content.background = defaults.background;
            content.onChanged(false);
        }

        content.bgColor = JsonUtils.getColor(notificationData, big ? "bgColorB" : "bgColor", defaults.bgColor, content);
        return content;
    }

    @NonNull
    static NotificationContent createDefault(final @NonNull Context context) {
        NotificationContent defaults = new NotificationContent();
        defaults.title = InternalResources.getString(context,"custom_app_name");
        return defaults;
    }

    /**
     * Picks one of three links by screen density, walking toward lower-density links when the
     * chosen one is empty. Density 1.5 and up starts at the right link, 1 up to 1.5 at the center,
     * and below 1 at the left. For example, at density 1.0 with only a right link, center and left
     * are empty, so the fallback below returns the right link.
     */
    private static Bitmap loadBackground(@NonNull final Context context, String leftBgLink, String centerBgLink, String rightBgLink) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float dpi = metrics.density;
        String link;
        String[] array = new String[]{leftBgLink, centerBgLink, rightBgLink};

        if (dpi >= 4) {
            link = pickFirstNonEmpty(array, 2);

        } else if (dpi >= 3) {
            link = pickFirstNonEmpty(array, 2);

        } else if (dpi >= 2) {
            link = pickFirstNonEmpty(array, 2);

        } else if (dpi >= 1.5) {
            link = pickFirstNonEmpty(array, 2);

        } else if (dpi >= 1) {
            link = pickFirstNonEmpty(array, 1);

        } else {
            link = pickFirstNonEmpty(array, 0);
        }

        if (link == null || link.isEmpty()) {
            link = pickFirstNonEmpty(array, 2);
            if (link == null || link.isEmpty()) {
                return null;
            }
        }

        return loadBitmap(context, link, null);
    }

    /**
     * An empty url loads the named mipmap or drawable directly. Otherwise the url is downloaded on
     * an AsyncTask while this thread waits on get() for the result.
     */
    private static Bitmap loadBitmap(final Context context, final String url, final String resourceName) {
        if (url == null || url.isEmpty()) {
            if (resourceName == null || resourceName.isEmpty()) {
                return null;
            }

            return loadResourceBitmap(context, resourceName);
        }

        AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    URLConnection conn = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
                    // Lets the connection reuse a cached response for the same image.
                    conn.setUseCaches(true);
                    try (InputStream stream = conn.getInputStream()) {
                        BitmapFactory.Options opt = new BitmapFactory.Options();
                        opt.inDither = true;
                        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        // decodeStream returns null for data it cannot decode. That null reaches
                        // the caller without the resource fallback, which runs only on
                        // IOException.
                        return BitmapFactory.decodeStream(stream, null, opt);
                    }
                } catch (IOException e) {
                    Log.d("Unity","xxx exception occured while loading image by url " + e.getMessage());
                    if (resourceName != null && !resourceName.isEmpty()) {
                        return loadResourceBitmap(context, resourceName);
                    }
                    return null;
                }
            }
        };

        try {
            return task.execute().get();

        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the first non-empty entry at or below index, so index 2 scans right, then center,
     * then left. An index past the end returns null.
     */
    private static String pickFirstNonEmpty(String[] args, int index) {
        if (index >= args.length) {
            return null;
        }

        while (index >= 0) {
            if (args[index] != null && !args[index].isEmpty()) {
                return args[index];
            }
            index--;
        }

        return null;
    }

    private static Bitmap loadResourceBitmap(Context context, String resourceName) {
        // Mipmap is tried before drawable, so a mipmap with the same name wins.
        int resource = InternalResources.getIdentifier(context, resourceName, "mipmap");
        if (resource == 0) {
            resource = InternalResources.getIdentifier(context, resourceName, "drawable");
        }

        if (resource == 0) {
            return null;
        }

        return Utils.drawableToBitmap(context, context.getResources().getDrawable(resource));
    }

    @Override
    public void onChanged(boolean valuesCorrect) {
        // Once visible is false, no later call turns it back on.
        visible = visible & !valuesCorrect;
    }
}
