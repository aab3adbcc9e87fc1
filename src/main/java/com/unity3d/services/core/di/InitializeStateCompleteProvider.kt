/*
 * Creates the complete-initialization state with the SDK dispatchers resolved under an empty name.
 * Each invocation constructs a new InitializeStateComplete.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateComplete

internal class InitializeStateCompleteProvider(private val registry: ServicesRegistry) :
    Function0<InitializeStateComplete> {
    override fun invoke(): InitializeStateComplete =
        InitializeStateComplete(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class))
        )
}
