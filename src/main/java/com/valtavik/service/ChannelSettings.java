/*
 * Holds the Android notification channel settings for one push. The JSON constructor reads each
 * field from the payload and falls back to the matching value of the shared defaults instance. The
 * private constructor fills that defaults instance with fixed values. ChannelsManagerBase turns an
 * instance into a platform channel, and NotificationBuilder reads its id, sound and vibration
 * flags. All fields are final, so an instance never changes after construction.
 */
package com.valtavik.service;

import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.valtavik.utils.JsonUtils;

import org.json.JSONObject;

class ChannelSettings {
    /**
     * Built once at class load by the private constructor. The JSON constructor reads it for every
     * missing key, and static initialization ensures it exists before any payload is parsed.
     */
    static ChannelSettings defaults = new ChannelSettings();

    private final String channelId;
    private final String channelName;
    private final String description;
    private final boolean sound;
    private final String soundId;
    private final boolean vibrate;
    private final boolean showBadge;
    private final int importance;
    private final int contentType;
    private final int usage;
    private final int lockScreenVisibility;

    String getDescription() {
        return description;
    }

    String getChannelId() {
        return channelId;
    }

    String getChannelName() {
        return channelName;
    }

    int getImportance() {
        return importance;
    }

    int getLockScreenVisibility() {
        return lockScreenVisibility;
    }

    int getContentType() {
        return contentType;
    }

    String getSoundId() {
        return soundId;
    }

    int getUsage() {
        return usage;
    }

    boolean isSoundEnabled() {
        return sound;
    }

    boolean isVibrate() {
        return vibrate;
    }

    boolean isShowBadge() {
        return showBadge;
    }

    /**
     * Keys use mixed spelling, such as "channel_id" and "sound_id" next to "channelName" and
     * "lockScreenVisibility". A payload with only {"channel_id":"promo"} gets channel "promo",
     * with every other field taken from defaults.
     */
    ChannelSettings(JSONObject notificationData) {

        this.channelId = JsonUtils.getString(notificationData, "channel_id", ChannelSettings.defaults.getChannelId());
        this.channelName = JsonUtils.getString(notificationData, "channelName", ChannelSettings.defaults.getChannelName());
        this.description = JsonUtils.getString(notificationData, "description", ChannelSettings.defaults.getDescription());
        this.vibrate = JsonUtils.getBoolean(notificationData, "vibrate", ChannelSettings.defaults.isVibrate());
        this.showBadge = JsonUtils.getBoolean(notificationData, "showBadge", ChannelSettings.defaults.isShowBadge());
        this.sound = JsonUtils.getBoolean(notificationData, "sound", ChannelSettings.defaults.isSoundEnabled());
        this.soundId = JsonUtils.getString(notificationData, "sound_id", ChannelSettings.defaults.getSoundId());
        this.importance = JsonUtils.getInt(notificationData, "importance", ChannelSettings.defaults.getImportance());
        this.lockScreenVisibility = JsonUtils.getInt(notificationData, "lockScreenVisibility", ChannelSettings.defaults.getLockScreenVisibility());
        // Content type and usage are never read from the payload, so every instance carries the
        // default audio attributes.
        this.contentType = ChannelSettings.defaults.getContentType();
        this.usage = ChannelSettings.defaults.getUsage();
    }

    /**
     * Must not read the static defaults field, which is still null while this constructor builds
     * it.
     */
    private ChannelSettings() {
        channelId = "general_notification_channel";
        channelName = "General";
        description = "";
        sound = true;
        soundId = "notification_chips";
        vibrate = true;
        showBadge = true;
        importance = NotificationManager.IMPORTANCE_HIGH;
        lockScreenVisibility = NotificationCompat.VISIBILITY_PUBLIC;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            contentType = AudioAttributes.CONTENT_TYPE_SONIFICATION;
            usage = AudioAttributes.USAGE_NOTIFICATION;
        } else {
            contentType = AudioAttributes.CONTENT_TYPE_SONIFICATION;
            usage = AudioAttributes.USAGE_NOTIFICATION;
        }
    }
}
