/*
 * Assembles LegacyShowUseCase through ServiceProvider from six registry services: dispatchers, the
 * Show use case, the ad and session repositories, diagnostic event sending and the operative event
 * API.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.services.core.domain.ISDKDispatchers

internal class LegacyShowUseCaseProvider(private val registry: ServicesRegistry) : () -> LegacyShowUseCase {
    /**
     * Each argument is looked up when invoke runs, so all six types must be registered before the
     * legacy show use case is first requested.
     */
    override fun invoke(): LegacyShowUseCase =
        ServiceProvider.provideLegacyShowUseCase(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            registry.resolveService(ServiceKey("", Show::class)),
            registry.resolveService(ServiceKey("", AdRepository::class)),
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),
            registry.resolveService(ServiceKey("", GetOperativeEventApi::class)),
            registry.resolveService(ServiceKey("", SessionRepository::class)),
        )
}
