/*
 * Builds the dynamic device info data source from two lookups keyed by an empty name, the Context
 * and the LifecycleCache. Both are resolved before ServiceProvider is called, in that argument
 * order.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.services.core.lifecycle.LifecycleCache

internal class DynamicDeviceInfoDataSourceProvider(private val thisRegistry: ServicesRegistry): () -> DynamicDeviceInfoDataSource {
    override fun invoke(): DynamicDeviceInfoDataSource {
        return ServiceProvider.provideDynamicDeviceInfoDataSource(thisRegistry.resolveService(ServiceKey("", Context::class)) as Context, thisRegistry.resolveService(ServiceKey("", LifecycleCache::class)) as LifecycleCache)
    }
}
