/*
 * Builds the privacy device info data source from the Context resolved under an empty name, its
 * only dependency taken from the registry.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource

internal class PrivacyDeviceInfoDataSourceProvider(private val thisRegistry: ServicesRegistry): () -> PrivacyDeviceInfoDataSource {
    override fun invoke(): PrivacyDeviceInfoDataSource {
        return ServiceProvider.providePrivacyDeviceInfoDataSource(thisRegistry.resolveService(ServiceKey("", Context::class)) as Context)
    }
}
