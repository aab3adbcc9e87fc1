/*
 * Supplies InitializeStateNetworkError to the service registry, built from the ISDKDispatchers
 * entry under the empty name.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateNetworkError

/**
 * Resolves the dispatchers on every invoke call rather than once.
 */
internal class InitializeStateNetworkErrorProvider(private val registry: ServicesRegistry) :
    Function0<InitializeStateNetworkError> {
    /**
     * Nothing is cached in this provider, so every invoke yields a new
     * InitializeStateNetworkError.
     */
    override fun invoke(): InitializeStateNetworkError =
        InitializeStateNetworkError(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class))
        )
}
