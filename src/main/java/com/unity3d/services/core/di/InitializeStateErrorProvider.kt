/*
 * Supplies InitializeStateError to the service registry, built from the ISDKDispatchers entry
 * under the empty name.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateError

/**
 * Dispatchers are resolved when invoke runs, not at construction.
 */
internal class InitializeStateErrorProvider(private val registry: ServicesRegistry) :
    Function0<InitializeStateError> {
    /**
     * No instance is kept, so each invoke constructs a fresh InitializeStateError.
     */
    override fun invoke(): InitializeStateError =
        InitializeStateError(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class))
        )
}
