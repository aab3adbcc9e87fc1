/*
 * Builds the request policy for other requests from the session repository under an empty name,
 * through its own ServiceProvider method.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetRequestPolicy

internal class OtherRequestPolicyProvider(private val thisRegistry: ServicesRegistry): () -> GetRequestPolicy {
    override fun invoke(): GetRequestPolicy {
        return ServiceProvider.provideOtherRequestPolicy(thisRegistry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository)
    }
}
