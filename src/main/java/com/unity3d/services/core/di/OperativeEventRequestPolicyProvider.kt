/*
 * Builds the operative event request policy from the session repository resolved under an empty
 * name. It differs from its sibling providers only in the ServiceProvider method it calls.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetRequestPolicy

internal class OperativeEventRequestPolicyProvider(private val thisRegistry: ServicesRegistry): () -> GetRequestPolicy {
    override fun invoke(): GetRequestPolicy {
        return ServiceProvider.provideOperativeEventRequestPolicy(thisRegistry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository)
    }
}
