/*
 * Supplies InitializeStateConfigWithLoader. Inside invoke it gathers the dispatchers, the
 * network-error state, token storage and the SDK metrics sender, each under the empty name, and
 * passes them to the constructor in that order.
 */
package com.unity3d.services.core.di

import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.request.metrics.SDKMetricsSender

/**
 * Needs the network-error state, token storage and metrics sender registered under unnamed keys by
 * the time invoke runs.
 */
internal class InitializeStateConfigWithLoaderProvider(private val registry: ServicesRegistry) :
    Function0<InitializeStateConfigWithLoader> {
    /**
     * Each call builds a new InitializeStateConfigWithLoader; whether its four dependencies are
     * shared between calls rests on how the registry serves those keys.
     */
    override fun invoke(): InitializeStateConfigWithLoader =
        InitializeStateConfigWithLoader(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            registry.resolveService(ServiceKey("", InitializeStateNetworkError::class)),
            registry.resolveService(ServiceKey("", TokenStorage::class)),
            registry.resolveService(ServiceKey("", SDKMetricsSender::class))
        )
}
