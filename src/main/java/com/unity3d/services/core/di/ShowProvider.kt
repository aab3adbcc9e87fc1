/*
 * Creates the Show use case through ServiceProvider, resolving the AdRepository and the
 * GameServerIdReader from the registry whenever invoke is called.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.Show

internal class ShowProvider(private val registry: ServicesRegistry) : () -> Show {
    override fun invoke(): Show =
        ServiceProvider.provideShow(
            registry.resolveService(ServiceKey("", AdRepository::class)),
            registry.resolveService(ServiceKey("", GameServerIdReader::class)),
        )
}
