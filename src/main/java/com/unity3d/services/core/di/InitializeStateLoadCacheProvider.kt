/*
 * Creates InitializeStateLoadCache with the SDK dispatchers resolved under an empty name. Each
 * invocation constructs a new instance with no other inputs.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateLoadCache

internal class InitializeStateLoadCacheProvider(private val registry: ServicesRegistry) :
    Function0<InitializeStateLoadCache> {
    override fun invoke(): InitializeStateLoadCache =
        InitializeStateLoadCache(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class))
        )
}
