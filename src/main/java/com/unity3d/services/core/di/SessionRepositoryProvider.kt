/*
 * Builds the session repository from three byte string data sources named gateway_cache.pb,
 * privacy.pb and privacy_fsm.pb, plus the native configuration under an empty name. The three
 * sources share one type, so only the name in each ServiceKey and its argument position tell them
 * apart. Swapping two of them would still compile.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.SessionRepository

import gateway.v1.NativeConfigurationOuterClass.NativeConfiguration

internal class SessionRepositoryProvider(private val thisRegistry: ServicesRegistry): () -> SessionRepository {
    override fun invoke(): SessionRepository {
        return ServiceProvider.provideSessionRepository(
            thisRegistry.resolveService(ServiceKey("gateway_cache.pb", ByteStringDataSource::class)) as ByteStringDataSource,
            thisRegistry.resolveService(ServiceKey("privacy.pb", ByteStringDataSource::class)) as ByteStringDataSource,
            thisRegistry.resolveService(ServiceKey("privacy_fsm.pb", ByteStringDataSource::class)) as ByteStringDataSource,
            thisRegistry.resolveService(ServiceKey("", NativeConfiguration::class)) as NativeConfiguration
        )
    }
}
