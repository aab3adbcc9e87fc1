package com.draratix.android.sdk.utility;

import android.content.Context;

import com.draratix.android.sdk.analytics.ClientErrorController;
import com.draratix.android.sdk.network.NetworkClient;
import com.draratix.android.sdk.preload.VideoPreloader;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * A [CoroutineScope] that holds a context and controllers and runs its coroutines in [scope].
 *
 * @property context A [Context].
 * @property clientErrorController A [ClientErrorController] for error handling.
 * @property [scope] A [CoroutineScope] whose coroutine context is used.
 */
public final class UtilityCoroutineScope implements CoroutineScope {
    public final Context context;
    public final ClientErrorController clientErrorController;
    public final VideoPreloader diskLruCacheHelper;
    public final NetworkClient networkRequestController;
    public final CoroutineScope scope;


    public UtilityCoroutineScope(Context context, ClientErrorController clientErrorController, NetworkClient networkRequestController, VideoPreloader diskLruCacheHelper, CoroutineScope scope) {
        this.context = context;
        this.clientErrorController = clientErrorController;
        this.networkRequestController = networkRequestController;
        this.diskLruCacheHelper = diskLruCacheHelper;
        this.scope = scope;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }
}
