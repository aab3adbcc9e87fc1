// Stand-in for the game engine's player (the engine is a host that is not rebuilt here): it holds
// the current activity and keeps and logs the messages the Java side sends to the game's objects.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public static Activity currentActivity;

    /** Every message sent, as "object.method(message)", oldest first. */
    public static final List<String> sentMessages = new ArrayList<>();

    public static void UnitySendMessage(String object, String method, String message) {
        String sent = object + "." + method + "(" + message + ")";
        Log.d("Unity", "UnitySendMessage " + sent);
        sentMessages.add(sent);
    }
}
