package com.valtavik.utils;

import com.unity3d.player.UnityPlayer;

public class HWUtils {

    /**
     * Calls the method of the named game object, with the message as its argument.
     */
    public static void UnitySendMessage(String object, String method, String message) {
        UnityPlayer.UnitySendMessage(object, method, message);
    }
}
