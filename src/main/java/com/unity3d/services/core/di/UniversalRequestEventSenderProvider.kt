/*
 * Constructs a UniversalRequestEventSender directly, giving it the GatewayClient and the
 * HandleGatewayEventResponse handler resolved from the registry when invoke runs, not when the
 * provider is created.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse
import com.unity3d.ads.core.domain.events.UniversalRequestEventSender
import com.unity3d.ads.gatewayclient.GatewayClient

internal class UniversalRequestEventSenderProvider(private val registry: ServicesRegistry) :
    () -> UniversalRequestEventSender {
    override fun invoke(): UniversalRequestEventSender =
        UniversalRequestEventSender(
            registry.resolveService(ServiceKey("", GatewayClient::class)),
            registry.resolveService(ServiceKey("", HandleGatewayEventResponse::class)),
        )
}
