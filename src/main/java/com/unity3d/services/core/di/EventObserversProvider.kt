/*
 * Assembles EventObservers from the registry's OperativeEventObserver and DiagnosticEventObserver,
 * looked up at invoke time and passed to the EventObservers constructor in that order.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.OperativeEventObserver

internal class EventObserversProvider(private val registry: ServicesRegistry) : () -> EventObservers {
    override fun invoke(): EventObservers =
        EventObservers(
            registry.resolveService(ServiceKey("", OperativeEventObserver::class)),
            registry.resolveService(ServiceKey("", DiagnosticEventObserver::class)),
        )
}
