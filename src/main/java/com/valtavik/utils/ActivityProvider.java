package com.valtavik.utils;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

/**
 * The activity the game runs in, as the engine holds it; null before the start or after it ends.
 */
public class ActivityProvider {

    public static Activity current() {
        return UnityPlayer.currentActivity;
    }
}
