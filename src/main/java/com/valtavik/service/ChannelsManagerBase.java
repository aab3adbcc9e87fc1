/*
 * Decides which notification channel a push is posted to. It parses ChannelSettings from the
 * payload and, on Android O and later, registers a matching NotificationChannel. When that
 * registration throws, it falls back to the built-in default channel. The returned settings tell
 * NotificationBuilder which channel id to use, and null means no channel could be created.
 */
package com.valtavik.service;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtavik.utils.InternalResources;

import org.json.JSONObject;

public class ChannelsManagerBase {

    @Nullable
    static ChannelSettings resolveChannel(@NonNull Context context, @NonNull JSONObject notificationData, @NonNull NotificationManager notificationManager) {

        ChannelSettings source = new ChannelSettings(notificationData);

        // Before Android O there are no channels, so the parsed settings are returned without
        // registering anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return source;
        }

        if (tryCreateChannel(context, source, notificationManager)) {
            return source;
        }

        if (tryCreateChannel(context, ChannelSettings.defaults, notificationManager)) {
            return ChannelSettings.defaults;
        }

        // A null result makes NotificationBuilder drop the push.
        return null;
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static boolean tryCreateChannel(@NonNull Context context, @NonNull ChannelSettings settings, @NonNull NotificationManager notificationManager) {

        NotificationChannel channel = new NotificationChannel(
            settings.getChannelId(),
            settings.getChannelName(),
            settings.getImportance()
        );

        channel.enableVibration(settings.isVibrate());
        channel.setShowBadge(settings.isShowBadge());
        channel.setLockscreenVisibility(settings.getLockScreenVisibility());

        // A null or empty description leaves the channel without one.
        if (settings.getDescription() != null && !settings.getDescription().isEmpty()) {
            channel.setDescription(settings.getDescription());
        }

        if (settings.isSoundEnabled()) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(settings.getContentType())
                .setUsage(settings.getUsage())
                .build();

            String sound = settings.getSoundId();
            // When the sound id is empty or names no raw resource, setSound is never called and
            // the channel keeps the platform's default sound. Only a disabled sound silences the
            // channel explicitly, in the else branch.
            if (sound != null && !sound.isEmpty()) {
                int soundId = InternalResources.getIdentifier(context, sound, "raw");
                if (soundId != 0) {

                    channel.setSound(
                        Uri.parse("android.resource://" + context.getPackageName() + "/" + soundId),
                        audioAttributes
                    );
                }
            }
        } else {
            channel.setSound(null, null);
        }

        try {
            // Registering an id that already exists does not throw, and the platform keeps that
            // channel's earlier sound and vibration. Any exception reports failure so the caller
            // can try the defaults.
            notificationManager.createNotificationChannel(channel);
            return true;

        } catch (Exception e) {
            Log.e("Unity", "[ChannelsManager] Error creating channel: " + e);
            return false;
        }
    }
}
