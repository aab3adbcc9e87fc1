/*
 * Supplies the lifecycle cache from ServiceProvider, taking nothing from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.lifecycle.LifecycleCache

internal object LifecycleCacheProvider: () -> LifecycleCache {
    override fun invoke(): LifecycleCache {
        return ServiceProvider.provideLifeCycleCache()
    }
}
