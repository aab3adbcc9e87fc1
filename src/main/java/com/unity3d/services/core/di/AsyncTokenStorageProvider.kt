/*
 * Builds an in-memory async token storage and passes null as its first argument. Its other inputs
 * are a Handler on the main looper, SDKMetrics.getInstance() and the TokenStorage resolved under
 * an empty name.
 */
package com.unity3d.services.core.di

import android.os.Handler
import android.os.Looper
import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.InMemoryAsyncTokenStorage
import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.request.metrics.SDKMetrics

internal class AsyncTokenStorageProvider(private val registry: ServicesRegistry) :
    Function0<AsyncTokenStorage> {
    override fun invoke(): AsyncTokenStorage =
        InMemoryAsyncTokenStorage(
            null,
            Handler(Looper.getMainLooper()),
            SDKMetrics.getInstance(),
            registry.resolveService(ServiceKey("", TokenStorage::class))
        )
}
