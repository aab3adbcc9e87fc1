/*
 * Cancels a shown notification by its id through the system notification manager, and does nothing
 * when that service is unavailable.
 */
package com.valtavik.service;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationUtilityBase {

    public static void cancelNotification(int pushId, Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(pushId);
        }
    }
}
