/*
 * Supplies InitializeStateLoadWeb by looking up the dispatchers, the network-error state and the
 * HTTP client under the empty name and passing them to its constructor in that order.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.network.core.HttpClient

/**
 * Combines dispatchers, the network-error state and the HTTP client, all resolved lazily from the
 * registry.
 */
internal class InitializeStateLoadWebProvider(private val registry: ServicesRegistry) :
    Function0<InitializeStateLoadWeb> {
    /**
     * The network-error key is the same one the config loader state looks up, so both states
     * receive whatever the registry serves for it.
     */
    override fun invoke(): InitializeStateLoadWeb =
        InitializeStateLoadWeb(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            registry.resolveService(ServiceKey("", InitializeStateNetworkError::class)),
            registry.resolveService(ServiceKey("", HttpClient::class))
        )
}
