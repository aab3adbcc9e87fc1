/*
 * Supplies InitializeStateReset to the service registry, built from the ISDKDispatchers entry
 * under the empty name.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateReset

/**
 * Dispatchers are resolved when invoke runs, not at construction.
 */
internal class InitializeStateResetProvider(private val registry: ServicesRegistry) :
    Function0<InitializeStateReset> {
    /**
     * No instance is kept, so each invoke constructs a fresh InitializeStateReset.
     */
    override fun invoke(): InitializeStateReset =
        InitializeStateReset(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class))
        )
}
