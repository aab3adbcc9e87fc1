/*
 * Builds TriggerInitializationCompletedRequest via ServiceProvider from the completed-request
 * builder, a request policy and the GatewayClient, all resolved at invoke time.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import com.unity3d.ads.gatewayclient.GatewayClient

internal class TriggerInitializationCompletedRequestProvider(private val registry: ServicesRegistry) :
    () -> TriggerInitializationCompletedRequest {
    /**
     * Unlike the other two lookups, GetRequestPolicy is resolved under the named key init_req, so
     * a policy registered under any other name is not picked up here.
     */
    override fun invoke(): TriggerInitializationCompletedRequest =
        ServiceProvider.provideTriggerInitializationCompletedRequest(
            registry.resolveService(ServiceKey("", GetInitializationCompletedRequest::class)),
            registry.resolveService(ServiceKey("init_req", GetRequestPolicy::class)),
            registry.resolveService(ServiceKey("", GatewayClient::class)),
        )
}
