/*
 * Builds the static device info data source from the Context and the analytics data source, both
 * under an empty name, plus three byte string sources named idfi.pb, auid.pb and glinfo.pb. Those
 * three share a type, so only their names and argument positions tell them apart, and a swap would
 * still compile.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource

internal class StaticDeviceInfoDataSourceProvider(private val thisRegistry: ServicesRegistry): () -> StaticDeviceInfoDataSource {
    override fun invoke(): StaticDeviceInfoDataSource {
        return ServiceProvider.provideStaticDeviceInfoDataSource(thisRegistry.resolveService(ServiceKey("", Context::class)) as Context, thisRegistry.resolveService(ServiceKey("idfi.pb", ByteStringDataSource::class)) as ByteStringDataSource, thisRegistry.resolveService(ServiceKey("auid.pb", ByteStringDataSource::class)) as ByteStringDataSource, thisRegistry.resolveService(ServiceKey("glinfo.pb", ByteStringDataSource::class)) as ByteStringDataSource, thisRegistry.resolveService(ServiceKey("", AnalyticsDataSource::class)) as AnalyticsDataSource)
    }
}
