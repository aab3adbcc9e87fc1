/*
 * Turns an incoming push payload into a posted Android notification. buildNotification drops
 * payloads without the expected token, then works in order: it merges any "config" object into the
 * stored remote config, cancels a notification named by "remove_push_id", shows the new one, and
 * passes statistics to an optional logger. showNotification resolves the channel through
 * ChannelsManagerBase, skips posting while the app is in the foreground, and reads display fields
 * through NotificationData. It uses custom RemoteViews layouts when NotificationContent marks its
 * standard content as not visible. The push id is both the notification id and the PendingIntent
 * request code, so a later push with the same id replaces the earlier one.
 */
package com.valtavik.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.valtavik.external.R;
import com.valtavik.utils.ActivityProvider;
import com.valtavik.utils.InternalResources;
import com.valtavik.utils.JsonUtils;
import com.valtavik.utils.PlayerPrefs;
import com.valtavik.utils.Utils;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationBuilder {
    /**
     * Merges the payload's "config" object into the JSON stored under "REMOTE_CONFIG_1": new keys
     * overwrite and the others stay. For example, stored {"a":1,"b":2} with config {"b":3} is
     * saved as {"a":1,"b":3}. When the stored value yields no object, the new config is saved as
     * it is.
     */
    private static void saveRemoteConfig(JSONObject notificationData, Context context) {
        if (!notificationData.has("config")) {
            return;
        }

        JSONObject newConfig = null;
        try {
            // A "config" value that is not a JSON object fails this cast; the exception is logged
            // and nothing is stored.
            newConfig = (JSONObject) notificationData.get("config");

        } catch (Exception e) {
            Log.e("Unity","Error while parsing remote config " + e.getMessage());
        }
        if (newConfig == null) {
            return;
        }

        // The stored config is URI-encoded, matching the encoding used on the save below.
        String currentConfigJson = Uri.decode(PlayerPrefs.getString(context, "REMOTE_CONFIG_1", null));
        JSONObject currentConfig = JsonUtils.parseString(currentConfigJson);

        if (currentConfig != null) {
            // A key that fails to copy is skipped, and the rest of the merge continues.
            for (Iterator<String> it = newConfig.keys(); it.hasNext(); ) {
                String key = it.next();
                try {
                    currentConfig.put(key, newConfig.get(key));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            newConfig = currentConfig;
        }

        PlayerPrefs.putString(context, "REMOTE_CONFIG_1", Uri.encode(newConfig.toString()));
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private static void showNotification(JSONObject notificationData, Context context, Class<? extends Activity> activityClass) {
        // The push id is required because it keys both the notification and its PendingIntent.
        if (!notificationData.has("push_id")) {
            Log.d("Unity","_push_id is missing!");
            return;
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }

        ChannelSettings channelSettings = ChannelsManagerBase.resolveChannel(context, notificationData, manager);
        // A null result means neither the payload's channel nor the default one could be created.
        if (channelSettings == null || TextUtils.isEmpty(channelSettings.getChannelId())) {
            return;
        }

        // While an activity is current and the process is foreground or visible, the push is not
        // shown at all, although buildNotification still logs it.
        if (null != ActivityProvider.current() && isAppInForeground())
        {
            return;
        }

        NotificationData notData = new NotificationData(context, notificationData);

        Intent intent = new Intent(context.getApplicationContext(), activityClass);
        // The whole payload travels to the activity as a string extra, so the activity can tell
        // which push was tapped.
        intent.putExtra("notificationData", notificationData.toString());

        // FLAG_CANCEL_CURRENT discards an earlier intent with the same push id, so its old payload
        // extra is not reused. FLAG_IMMUTABLE is added only on API 23 and later.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
            PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE :
            PendingIntent.FLAG_CANCEL_CURRENT;

        PendingIntent pendingIntent = PendingIntent.getActivity(context, notData.getPushId(), intent, flags);
        int defaults = channelSettings.isVibrate() ? 18 : 16;

        NotificationCompat.Builder notBuilder =
            new NotificationCompat.Builder(context, channelSettings.getChannelId())
                .setContentIntent(pendingIntent)
                .setContentTitle(notData.getContent().title)
                .setContentText(notData.getContent().text)
                .setSmallIcon(notData.getSmallIconRes())
                .setLargeIcon(notData.getContent().largeIcon);

        if (notData.isBigViewEnabled()) {
            notBuilder.setStyle(new NotificationCompat.BigTextStyle()
                .setBigContentTitle(notData.getBigContent().title)
                .bigText(notData.getBigContent().text));
        }

        // When sound is on but the sound id resolves to no raw resource, the default sound flag is
        // added instead of a custom URI.
        if (channelSettings.isSoundEnabled()) {
            Uri soundUri = getSoundUri(context, channelSettings.getSoundId());
            if (soundUri != null) {
                notBuilder.setSound(soundUri);
            } else {
                defaults |= Notification.DEFAULT_SOUND;
            }
        }

        notBuilder.setDefaults(defaults);

        int pri = notData.getPriority();
        // Values outside -2..2, the NotificationCompat priority range, are ignored and the
        // builder's default priority stays.
        if (pri >= -2 && pri <= 2) {
            notBuilder.setPriority(pri);
        }

        String ticker = notData.getTicker();
        if (!ticker.isEmpty()) {
            notBuilder.setTicker(ticker);
        }

        // visible is false once any JsonUtils read reported onChanged(true). In that case the
        // custom collapsed layout replaces the standard title and text.
        if (!notData.getContent().visible) {
            notBuilder.setContent(buildRemoteViews(context, notData.getContent(), false));
        }

        // The custom expanded layout is applied only when the big view is also enabled.
        if (!notData.getBigContent().visible && notData.isBigViewEnabled()) {
            notBuilder.setCustomBigContentView(buildRemoteViews(context, notData.getBigContent(), true));
        }

        // Posting under an id that is already showing replaces that notification.
        manager.notify(notData.getPushId(), notBuilder.build());
    }

    /**
     * The logger runs after showNotification even when nothing was posted, for example while the
     * app was in the foreground.
     */
    public static void buildNotification(Context context, JSONObject notificationData, Class<? extends Activity> activityClass, PushLogger pushLogger) {
        if (!isCasinoNotification(notificationData)) {
            Log.d("Unity","necessary_token is missing or necessary_token != i-am-retargeting. It's not our push, so skip it!");
            return;
        }

        saveRemoteConfig(notificationData, context);
        cancelRemovedNotification(notificationData, context);
        showNotification(notificationData, context, activityClass);

        if (pushLogger != null) {
            pushLogger.logPush(context, NotificationStatisticsCollector.collectNotificationStatistics(context, notificationData));
        }
    }

    /**
     * Fills one of two custom layouts from a NotificationContent. A hidden title or text becomes
     * INVISIBLE, so it still takes its space.
     */
    private static RemoteViews buildRemoteViews(Context context, NotificationContent notificationContent, boolean big) {
        RemoteViews nView;

        nView = new RemoteViews(context.getPackageName(), big
            ? R.layout.big_custom_notification_view
            : R.layout.custom_notification_view
        );

        if (!notificationContent.hideTitle) {
            nView.setTextViewText(R.id.notification_title, notificationContent.title);
            nView.setTextColor(R.id.notification_title, notificationContent.titleColor);

            // A negative size means unset, and the layout's own size is kept.
            if (notificationContent.titleSize >= 0) {
                nView.setTextViewTextSize(R.id.notification_title,
                    TypedValue.COMPLEX_UNIT_PX, Utils.convertTextSize(context, notificationContent.titleSize));
            }
        } else {
            nView.setViewVisibility(R.id.notification_title, View.INVISIBLE);
        }

        if (!notificationContent.hideText) {
            nView.setTextViewText(R.id.notification_text, notificationContent.text);
            nView.setTextColor(R.id.notification_text, notificationContent.textColor);

            // textLines of 1 gives a single line and more than 1 caps the line count. A value of 0
            // or below leaves both unset, as for big content, which gets -1 when no textLinesB is
            // given.
            nView.setBoolean(R.id.notification_text, "setSingleLine", notificationContent.textLines == 1);
            if (notificationContent.textLines > 1) {
                nView.setInt(R.id.notification_text, "setMaxLines", notificationContent.textLines);
            }

            if (notificationContent.textSize >= 0) {
                nView.setTextViewTextSize(R.id.notification_text,
                    TypedValue.COMPLEX_UNIT_PX, Utils.convertTextSize(context, notificationContent.textSize));
            }
        } else {
            nView.setViewVisibility(R.id.notification_text, View.INVISIBLE);
        }

        nView.setImageViewBitmap(R.id.notification_icon, notificationContent.largeIcon);
        if (notificationContent.iconSize >= 0) {
            nView.setInt(R.id.notification_icon, "setMaxWidth",
                (int) Utils.convertDpToPx(context, notificationContent.iconSize));
        }

        if (notificationContent.iconPadding >= 0) {
            final int padding = (int) Utils.convertDpToPx(context, notificationContent.iconPadding);
            nView.setViewPadding(R.id.notification_icon, padding, padding, padding, padding);
        }

        // All three background slots are hidden first, so only the one chosen below shows.
        nView.setViewVisibility(R.id.notification_background_left, View.INVISIBLE);
        nView.setViewVisibility(R.id.notification_background_center, View.INVISIBLE);
        nView.setViewVisibility(R.id.notification_background_right, View.INVISIBLE);

        if (notificationContent.background != null) {
            // Right is the fallback slot; only "center" or "left", in any letter case, moves it.
            int backgroundViewId = R.id.notification_background_right;
            if (notificationContent.bgPos != null) {
                if (notificationContent.bgPos.equalsIgnoreCase("center")) {
                    backgroundViewId = R.id.notification_background_center;

                } else if (notificationContent.bgPos.equalsIgnoreCase("left")) {
                    backgroundViewId = R.id.notification_background_left;
                }
            }

            nView.setViewVisibility(backgroundViewId, View.VISIBLE);
            nView.setImageViewBitmap(backgroundViewId, notificationContent.background);
        }

        nView.setInt(R.id.notification_layout, "setBackgroundColor", notificationContent.bgColor);
        return nView;
    }

    /**
     * Returns null for an empty id or one with no raw resource, which makes the caller fall back
     * to the default sound.
     */
    private static Uri getSoundUri(Context context, String soundId) {
        if (soundId != null && !soundId.isEmpty()) {
            int resId = InternalResources.getIdentifier(context, soundId, "raw");
            if (resId == 0) {
                return null;
            }

            return Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
        }

        return null;
    }

    /**
     * Reads this process's importance; any exception counts as background, so the notification is
     * still posted.
     */
    private static boolean isAppInForeground() {
        try {
            ActivityManager.RunningAppProcessInfo runningProcessInfo = new ActivityManager.RunningAppProcessInfo();

            ActivityManager.getMyMemoryState(runningProcessInfo);

            return runningProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || runningProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;

        } catch (Exception e) {
            Log.e("Unity", "[NotificationBuilder] isAppInForeground. Exception: " + e);

            return false;
        }
    }

    private static void cancelRemovedNotification(JSONObject notificationData, Context context) {
        if (!notificationData.has("remove_push_id")) {
            return;
        }

        // The 0 fallback is passed on and cancelled like any other id.
        int pushId = JsonUtils.getInt(notificationData, "remove_push_id", 0);
        NotificationUtilityBase.cancelNotification(pushId, context);
    }

    /**
     * Case-insensitive match on "necessary_token"; a missing token reads as empty and fails the
     * match.
     */
    public static boolean isCasinoNotification(JSONObject notificationData) {
        String necessaryToken = JsonUtils.getString(notificationData, "necessary_token", "");
        return "i-am-retargeting".equalsIgnoreCase(necessaryToken);
    }

    /**
     * Receives the statistics map for each push that passed the token check.
     */
    public interface PushLogger {
        void logPush(@NonNull Context context, Map<String, String> attributes);
    }
}
