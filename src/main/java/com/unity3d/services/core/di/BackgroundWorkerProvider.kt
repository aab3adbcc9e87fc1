/*
 * Creates a BackgroundWorker around the Context registered under an empty name. The Context is
 * resolved from the registry on each invocation.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.domain.work.BackgroundWorker

internal class BackgroundWorkerProvider(private val thisRegistry: ServicesRegistry): () -> BackgroundWorker {
    override fun invoke(): BackgroundWorker {
        return BackgroundWorker(thisRegistry.resolveService(ServiceKey("", Context::class)) as Context)
    }
}
