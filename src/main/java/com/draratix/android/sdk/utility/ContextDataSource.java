package com.draratix.android.sdk.utility;

import android.content.Context;

import org.json.JSONObject;

import kotlin.coroutines.Continuation;

/**
 * Interface for data obtained through a [Context].
 */
public interface ContextDataSource {

    /**
     * Checks whether a file is cached or not.
     *
     * @param [url] Url of file
     * @return Boolean indicating whether file is cached
     */
      Object isFileCached(Context context, String url, Continuation<? super Boolean>continuation);

    /**
     * Checks whether or not there is sufficient storage to write to disk.
     *
     * @return Boolean indicating whether or not there is enough storage to write to disk.
     */
      Object isStorageAvailable(Context context, Continuation<? super Boolean>continuation);

    /**
     * Gets information about the user's device.
     *
     * @return JSONObject containing user's device information.
     */
      Object getDeviceInfo(Context context, Continuation<? super JSONObject>continuation);
}
