package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.network.core.HttpClient

/**
 * Suspend factory that builds the network client for the httpClient service.
 */
internal class HttpClientFactory(private val context: Context, private val dispatchers: ISDKDispatchers) {
    /**
     * Delegates on every call. It suspends, so it can only be called from a coroutine.
     */
    suspend operator fun invoke(): HttpClient = ServiceProvider.buildNetworkClient(context, dispatchers)
}
