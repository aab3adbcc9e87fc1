/*
 * Creates a GetAndroidAdPlayerContext directly through its constructor, giving it the
 * DeviceInfoRepository and SessionRepository resolved from the registry when invoke is called
 * rather than when the provider is built.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext

internal class GetAndroidAdPlayerContextProvider(private val registry: ServicesRegistry) :
    () -> GetAndroidAdPlayerContext {
    override fun invoke(): GetAndroidAdPlayerContext =
        GetAndroidAdPlayerContext(
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),
            registry.resolveService(ServiceKey("", SessionRepository::class)),
        )
}
