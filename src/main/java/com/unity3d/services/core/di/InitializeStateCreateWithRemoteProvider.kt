/*
 * Supplies InitializeStateCreateWithRemote to the service registry, built from the ISDKDispatchers
 * entry under the empty name.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateCreateWithRemote

/**
 * Resolves the dispatchers on every invoke call rather than once.
 */
internal class InitializeStateCreateWithRemoteProvider(private val registry: ServicesRegistry) :
    Function0<InitializeStateCreateWithRemote> {
    /**
     * Nothing is cached in this provider, so every invoke yields a new
     * InitializeStateCreateWithRemote.
     */
    override fun invoke(): InitializeStateCreateWithRemote =
        InitializeStateCreateWithRemote(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class))
        )
}
