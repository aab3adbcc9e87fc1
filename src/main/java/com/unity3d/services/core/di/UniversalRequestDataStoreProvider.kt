/*
 * Builds the DataStore of UniversalRequestStore from the Context and the SDK dispatchers, both
 * resolved under an empty name and passed to ServiceProvider in that order. Each invocation
 * repeats both lookups.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.services.core.domain.ISDKDispatchers
import unnamed.UniversalRequestStoreOuterClass.UniversalRequestStore

internal class UniversalRequestDataStoreProvider(private val registry: ServicesRegistry) :
    Function0<DataStore<UniversalRequestStore>> {
    override fun invoke(): DataStore<UniversalRequestStore> =
        ServiceProvider.provideUniversalRequestDataStore(
            registry.resolveService(ServiceKey("", Context::class)),
            registry.resolveService(ServiceKey("", ISDKDispatchers::class))
        )
}
