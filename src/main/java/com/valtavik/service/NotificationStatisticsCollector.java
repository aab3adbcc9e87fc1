package com.valtavik.service;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.valtavik.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The attributes a push is logged with: its id and whether the user lets the app notify.
 */
class NotificationStatisticsCollector {

    static Map<String, String> collectNotificationStatistics(Context context, JSONObject notificationData) {
        Map<String, String> statistics = new HashMap<>();
        statistics.put("push_id", JsonUtils.getString(notificationData, "push_id", ""));
        statistics.put("notifications_enabled", String.valueOf(NotificationManagerCompat.from(context).areNotificationsEnabled()));
        return statistics;
    }
}
