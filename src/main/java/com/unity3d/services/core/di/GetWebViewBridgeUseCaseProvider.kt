/*
 * Builds GetWebViewBridgeUseCase through ServiceProvider, with the SDK dispatchers as its only
 * dependency, resolved from the registry each time invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import com.unity3d.services.core.domain.ISDKDispatchers

internal class GetWebViewBridgeUseCaseProvider(private val registry: ServicesRegistry) :
    () -> GetWebViewBridgeUseCase {
    override fun invoke(): GetWebViewBridgeUseCase =
        ServiceProvider.provideGetWebViewBridgeUseCase(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
        )
}
