/*
 * Assembles the gateway client from three registry lookups under an empty name: the HTTP client,
 * the universal response handler and the diagnostic event sender. It passes them to
 * ServiceProvider in that order.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.network.core.HttpClient

internal class GatewayClientProvider(private val thisRegistry: ServicesRegistry): () -> GatewayClient {
    override fun invoke(): GatewayClient {
        return ServiceProvider.provideGatewayClient(thisRegistry.resolveService(ServiceKey("", HttpClient::class)) as HttpClient, thisRegistry.resolveService(ServiceKey("", HandleGatewayUniversalResponse::class)) as HandleGatewayUniversalResponse, thisRegistry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent)
    }
}
