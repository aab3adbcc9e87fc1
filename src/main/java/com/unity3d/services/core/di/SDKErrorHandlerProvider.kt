/*
 * Builds the coroutine exception handler from four registry lookups under an empty name: the
 * dispatchers, the alternative flow reader, the diagnostic event sender and the metrics sender.
 * They go to ServiceProvider in that order, and all four lookups repeat on every invocation.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.request.metrics.SDKMetricsSender

import kotlinx.coroutines.CoroutineExceptionHandler

internal class SDKErrorHandlerProvider(private val thisRegistry: ServicesRegistry): () -> CoroutineExceptionHandler {
    override fun invoke(): CoroutineExceptionHandler {
        return ServiceProvider.provideSDKErrorHandler(thisRegistry.resolveService(ServiceKey("", ISDKDispatchers::class)) as ISDKDispatchers, thisRegistry.resolveService(ServiceKey("", AlternativeFlowReader::class)) as AlternativeFlowReader, thisRegistry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent, thisRegistry.resolveService(ServiceKey("", SDKMetricsSender::class)) as SDKMetricsSender)
    }
}
