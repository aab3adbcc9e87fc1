/*
 * Supplies ConfigFileFromLocalStorage to the service registry, built from the ISDKDispatchers
 * entry found under the empty name.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage

/**
 * Resolves the dispatchers on every invoke call rather than once.
 */
internal class ConfigFileFromLocalStorageProvider(private val registry: ServicesRegistry) :
    Function0<ConfigFileFromLocalStorage> {
    /**
     * Nothing is kept here, so each invoke constructs a new ConfigFileFromLocalStorage.
     */
    override fun invoke(): ConfigFileFromLocalStorage =
        ConfigFileFromLocalStorage(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class))
        )
}
