/*
 * Builds the ad request policy on each invocation by resolving the session repository registered
 * under an empty name and handing it to ServiceProvider.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetRequestPolicy

internal class AdRequestPolicyProvider(private val thisRegistry: ServicesRegistry): () -> GetRequestPolicy {
    override fun invoke(): GetRequestPolicy {
        return ServiceProvider.provideAdRequestPolicy(thisRegistry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository)
    }
}
