/*
 * Creates InitializeStateConfig from two registry lookups under an empty name. The SDK dispatchers
 * come first, and InitializeStateConfigWithLoader, resolved here as its own service, is handed in
 * second.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader

internal class InitializeStateConfigProvider(private val registry: ServicesRegistry) :
    Function0<InitializeStateConfig> {
    override fun invoke(): InitializeStateConfig =
        InitializeStateConfig(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            registry.resolveService(ServiceKey("", InitializeStateConfigWithLoader::class))
        )
}
