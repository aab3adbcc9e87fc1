/*
 * Assembles the InitializeSDK task for the service registry. Inside invoke it looks up, all under
 * the empty name, the dispatchers, the local config-file reader and eight initialize states, then
 * hands them to the InitializeSDK constructor. Each lookup happens only when invoke runs, so every
 * one of these ten entries must be registered by then.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.domain.task.InitializeSDK
import com.unity3d.services.core.domain.task.InitializeStateComplete
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateCreate
import com.unity3d.services.core.domain.task.InitializeStateCreateWithRemote
import com.unity3d.services.core.domain.task.InitializeStateError
import com.unity3d.services.core.domain.task.InitializeStateLoadCache
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateReset

/**
 * Top of the initialization graph: resolving this pulls in every state listed below, each of which
 * resolves its own dependencies.
 */
internal class InitializeSDKProvider(private val registry: ServicesRegistry) :
    Function0<InitializeSDK> {
    /**
     * Arguments are positional and must follow the constructor: dispatchers, config reader, then
     * reset, error, config, create, load cache, create with remote, load web and complete. Where
     * these keys are served by the providers in this package, InitializeStateNetworkError is
     * reached twice, once through the config state's loader and once through the load-web state,
     * so both get whatever the registry returns for that key.
     */
    override fun invoke(): InitializeSDK =
        InitializeSDK(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            registry.resolveService(ServiceKey("", ConfigFileFromLocalStorage::class)),
            registry.resolveService(ServiceKey("", InitializeStateReset::class)),
            registry.resolveService(ServiceKey("", InitializeStateError::class)),
            registry.resolveService(ServiceKey("", InitializeStateConfig::class)),
            registry.resolveService(ServiceKey("", InitializeStateCreate::class)),
            registry.resolveService(ServiceKey("", InitializeStateLoadCache::class)),
            registry.resolveService(ServiceKey("", InitializeStateCreateWithRemote::class)),
            registry.resolveService(ServiceKey("", InitializeStateLoadWeb::class)),
            registry.resolveService(ServiceKey("", InitializeStateComplete::class))
        )
}
