package com.valtavik.activities;

import android.app.Activity;
import android.os.Bundle;

import com.valtavik.utils.ActivityProvider;
import com.unity3d.player.UnityPlayer;

/**
 * The app's start: runs the game on its engine, which reaches the activity through
 * UnityPlayer.currentActivity.
 */
public class MainActivity extends Activity {

    public static Activity current() {
        return ActivityProvider.current();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
    }

    @Override
    protected void onDestroy() {
        if (UnityPlayer.currentActivity == this) {
            UnityPlayer.currentActivity = null;
        }
        super.onDestroy();
    }
}
