/*
 * Produces the GetInitializationCompletedRequest use case via ServiceProvider, after resolving
 * GetUniversalRequestForPayLoad and DeviceInfoRepository from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

internal class GetInitializationCompletedRequestProvider(private val registry: ServicesRegistry) :
    () -> GetInitializationCompletedRequest {
    /**
     * Both lookups happen on each invoke, so the use case receives whatever the registry returns
     * for those types at that moment.
     */
    override fun invoke(): GetInitializationCompletedRequest =
        ServiceProvider.provideGetInitializationCompletedRequest(
            registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)),
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),
        )
}
