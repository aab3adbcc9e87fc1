/*
 * Builds the SDK's coroutine scope from two inputs resolved on each invocation. One is the
 * dispatchers under an empty name, and the other is the exception handler registered under the
 * name sdk.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

internal class SDKScopeProvider(private val thisRegistry: ServicesRegistry): () -> CoroutineScope {
    override fun invoke(): CoroutineScope {
        return ServiceProvider.provideSDKScope(thisRegistry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers, thisRegistry.resolveService(ServiceKey("sdk", CoroutineExceptionHandler::class)) as CoroutineExceptionHandler)
    }
}
