package com.unity3d.services.core.di

import com.unity3d.services.core.lifecycle.LifecycleCache

/**
 * Takes no registry dependencies; the cache comes straight from ServiceProvider.
 */
internal object ServiceProviderInitializeFunction44: () -> LifecycleCache {
    override fun invoke(): LifecycleCache {
        return ServiceProvider.provideLifeCycleCache()
    }
}
