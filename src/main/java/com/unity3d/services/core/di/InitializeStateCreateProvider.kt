/*
 * Supplies InitializeStateCreate to the service registry, built from the ISDKDispatchers entry
 * under the empty name.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateCreate

/**
 * Dispatchers are resolved when invoke runs, not at construction.
 */
internal class InitializeStateCreateProvider(private val registry: ServicesRegistry) :
    Function0<InitializeStateCreate> {
    /**
     * No instance is kept, so each invoke constructs a fresh InitializeStateCreate.
     */
    override fun invoke(): InitializeStateCreate =
        InitializeStateCreate(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class))
        )
}
