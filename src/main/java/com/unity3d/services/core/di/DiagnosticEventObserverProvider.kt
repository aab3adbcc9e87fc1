/*
 * Builds a DiagnosticEventObserver on demand: each invoke looks up six dependencies in the
 * ServicesRegistry by type and passes them, in a fixed order, to
 * ServiceProvider.provideDiagnosticEventObserver. The provider itself holds only the registry, so
 * nothing is resolved or cached when it is constructed.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import com.unity3d.ads.core.domain.work.BackgroundWorker
import com.unity3d.services.core.domain.ISDKDispatchers

internal class DiagnosticEventObserverProvider(private val registry: ServicesRegistry) :
    () -> DiagnosticEventObserver {
    /**
     * The registry is queried at call time rather than at construction, so each listed type only
     * needs to be registered before this provider is invoked, not before it is created.
     */
    override fun invoke(): DiagnosticEventObserver =
        ServiceProvider.provideDiagnosticEventObserver(
            registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)),
            registry.resolveService(ServiceKey("", GetDiagnosticEventBatchRequest::class)),
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)),
            registry.resolveService(ServiceKey("", UniversalRequestDataSource::class)),
            registry.resolveService(ServiceKey("", BackgroundWorker::class)),
        )
}
