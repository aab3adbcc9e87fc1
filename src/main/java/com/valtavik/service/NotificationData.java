/*
 * Collects the per-push values NotificationBuilder needs: push id, big-view flag, ticker,
 * priority, small icon, and the collapsed and expanded NotificationContent. The constructor reads
 * them all once, loading the content images, and nothing sets them afterward.
 */
package com.valtavik.service;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.valtavik.utils.InternalResources;
import com.valtavik.utils.JsonUtils;

import org.json.JSONObject;

class NotificationData {
    private NotificationContent content;
    private NotificationContent bigContent;
    private int pushId;
    private boolean bigViewEnabled;
    private String ticker;
    private int priority;
    private @DrawableRes int smallIconRes;

    NotificationContent getBigContent() {
        return bigContent;
    }

    int getPushId() {
        return pushId;
    }

    int getPriority() {
        return priority;
    }

    @DrawableRes int getSmallIconRes() {
        return smallIconRes;
    }

    NotificationContent getContent() {
        return content;
    }

    String getTicker() {
        return ticker;
    }

    Boolean isBigViewEnabled() {
        return bigViewEnabled;
    }

    NotificationData(@NonNull Context context, @NonNull JSONObject notificationData) {
        // 0 is used when push_id is missing, though NotificationBuilder only gets here after
        // checking that the key exists.
        this.pushId = JsonUtils.getInt(notificationData, "push_id", 0);
        this.bigViewEnabled = JsonUtils.getBoolean(notificationData, "bigview_enabled", true);
        this.ticker = JsonUtils.getString(notificationData, "tickerText", "");
        this.priority = JsonUtils.getInt(notificationData, "priority", 0);

        String iconName = JsonUtils.getString(notificationData, "smallIcon", "notification_icon");

        this.content = NotificationContent.fromJson(context, notificationData, false, NotificationContent.createDefault(context));
        // The expanded content takes the collapsed one as its defaults, so the two must be built
        // in this order.
        this.bigContent = NotificationContent.fromJson(context, notificationData, true, this.content);
        // The icon is looked up among drawables only, by the name in "smallIcon" or else
        // notification_icon.
        this.smallIconRes = InternalResources.getIdentifier(context, iconName, "drawable");
    }
}
