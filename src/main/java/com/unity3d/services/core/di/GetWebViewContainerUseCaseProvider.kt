/*
 * Builds the Android web view container use case via ServiceProvider from three registry lookups:
 * the Context, the AndroidWebViewClient and SendWebViewClientErrorDiagnostics.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics

internal class GetWebViewContainerUseCaseProvider(private val registry: ServicesRegistry) :
    () -> AndroidGetWebViewContainerUseCase {
    /**
     * Resolution is deferred to invoke, so the Context and client need only be registered by the
     * time the use case is first requested.
     */
    override fun invoke(): AndroidGetWebViewContainerUseCase =
        ServiceProvider.provideGetWebViewContainerUseCase(
            registry.resolveService(ServiceKey("", Context::class)),
            registry.resolveService(ServiceKey("", AndroidWebViewClient::class)),
            registry.resolveService(ServiceKey("", SendWebViewClientErrorDiagnostics::class)),
        )
}
