/*
 * Posts pushes through NotificationBuilder.buildNotification from JSON payloads and reads back the
 * results through Robolectric's shadow of NotificationManager: the posted notification, its
 * channel, cancelled ids, the stored remote config and the statistics handed to the logger
 * callback. push always reads notification id 7, which matches push_id in T, and keeps the
 * logger's map in logged.
 */
package com.valtavik.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.valtavik.activities.MainActivity;
import com.valtavik.external.R;
import com.valtavik.utils.PlayerPrefs;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NotificationBuilderTest {
    /**
     * T leaves the object open so that each test appends its own keys and the closing brace; every
     * payload built from it carries the necessary_token value and push id 7.
     */
    private static final String T = "{'necessary_token':'i-am-retargeting','push_id':7";
    private final Application ctx = RuntimeEnvironment.getApplication();
    private final NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
    private Map<String, String> logged;

    private Notification push(String json) throws Exception {
        NotificationBuilder.buildNotification(ctx, new JSONObject(json), MainActivity.class, (c, a) -> logged = a);
        return shadowOf(nm).getNotification(7);
    }

    private static String text(Notification n, String key) {
        // String.valueOf turns a missing extra into "null" instead of throwing.
        return String.valueOf(n.extras.getCharSequence(key));
    }

    @Test
    public void postsOurPushOnItsChannelAndNoOther() throws Exception {
        // A payload without the necessary_token value posts nothing and never calls the logger.
        assertNull(push("{'push_id':7,'title':'Hi'}"));
        assertNull(logged);

        Notification n = push(T + ",'channel_id':'promo','channelName':'Promotions','sound':false,'title':'Hi',"
                + "'subtitle':'Text','bigText':'More','priority':1,'tickerText':'Tick'}");
        assertEquals("promo", n.getChannelId());
        NotificationChannel ch = nm.getNotificationChannel("promo");
        assertEquals("Promotions", ch.getName());
        assertNull(ch.getSound());
        assertEquals("Hi", text(n, Notification.EXTRA_TITLE));
        assertEquals("Text", text(n, Notification.EXTRA_TEXT));
        assertEquals("More", text(n, Notification.EXTRA_BIG_TEXT));
        assertEquals(1, n.priority);
        assertEquals("Tick", n.tickerText.toString());
        // Without styling keys there is no custom content view.
        assertNull(n.contentView);
        // Tapping opens the given activity class and passes the whole payload as JSON in
        // notificationData.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(7, new JSONObject(tap.getStringExtra("notificationData")).getInt("push_id"));
    }

    @Test
    public void mergesConfigIntoStoredRemoteConfig() throws Exception {
        // The two pushes overlap on b: its second value (2) replaces the first (1), a from the
        // first push stays, and c is added.
        push(T + ",'config':{'a':1,'b':1}}");
        push(T + ",'config':{'b':2,'c':'x y'}}");
        String raw = PlayerPrefs.getString(ctx, "REMOTE_CONFIG_1", null);
        // The stored value is URL-encoded, so no raw brace appears, and Uri.decode restores the
        // JSON.
        assertFalse(raw.contains("{"));
        JSONObject saved = new JSONObject(Uri.decode(raw));
        assertEquals(1, saved.getInt("a"));
        assertEquals(2, saved.getInt("b"));
        assertEquals("x y", saved.getString("c"));
    }

    @Test
    public void removePushIdCancelsThatNotification() throws Exception {
        nm.notify(5, new Notification());
        // remove_push_id cancels notification 5, yet the push itself is still posted.
        assertNotNull(push(T + ",'remove_push_id':5}"));
        assertNull(shadowOf(nm).getNotification(5));
    }

    @Test
    public void stylingKeysGiveTheCustomLayouts() throws Exception {
        // titleColor, titleB and hideTextB switch to the custom layouts. The small view shows the
        // title in red, and the big view uses titleB as its title and hides the text.
        Notification n = push(T + ",'title':'Hi','titleColor':'#FF0000','titleB':'Big','hideTextB':true}");
        assertEquals(R.layout.custom_notification_view, n.contentView.getLayoutId());
        TextView title = n.contentView.apply(ctx, null).findViewById(R.id.notification_title);
        assertEquals("Hi", title.getText().toString());
        assertEquals(Color.RED, title.getCurrentTextColor());

        assertEquals(R.layout.big_custom_notification_view, n.bigContentView.getLayoutId());
        View big = n.bigContentView.apply(ctx, null);
        assertEquals("Big", ((TextView) big.findViewById(R.id.notification_title)).getText().toString());
        assertEquals(View.INVISIBLE, big.findViewById(R.id.notification_text).getVisibility());
    }

    @Test
    public void noChannelKeysUseTheDefaultChannel() throws Exception {
        // With only the required keys, the default channel applies with high importance and the
        // bundled sound, along with the default title and the notification icon.
        Notification n = push(T + "}");
        NotificationChannel ch = nm.getNotificationChannel("general_notification_channel");
        assertEquals(ch.getId(), n.getChannelId());
        assertEquals("General", ch.getName());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, ch.getImportance());
        Uri sound = Uri.parse("android.resource://" + ctx.getPackageName() + "/" + R.raw.notification_chips);
        assertEquals(sound, ch.getSound());
        assertEquals("Valtavik", text(n, Notification.EXTRA_TITLE));
        assertEquals(R.drawable.notification_icon, n.getSmallIcon().getResId());
        assertNotNull(n.getLargeIcon());
    }

    @Test
    public void skippedWhileAnActivityIsCurrentInTheForeground() throws Exception {
        // The first push is skipped while the created activity is current. Once this process, the
        // only one listed, has cached importance, the same push is posted while the activity still
        // exists.
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).create();
        try {
            assertNull(push(T + "}"));
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            info.pid = android.os.Process.myPid();
            info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
            shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE))
                    .setProcesses(Collections.singletonList(info));
            assertNotNull(push(T + "}"));
        } finally {
            activity.destroy();
        }
    }

    @Test
    public void pushLoggerReceivesTheStatistics() throws Exception {
        // The logger receives the push id and the notifications-enabled state as strings.
        shadowOf(nm).setNotificationsEnabled(false);
        push(T + "}");
        assertEquals("7", logged.get("push_id"));
        assertEquals("false", logged.get("notifications_enabled"));
    }
}
