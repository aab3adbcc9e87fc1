/*
 * Wraps the DataStore registered under the name gateway_cache.pb in a byte string data source made
 * by ServiceProvider. The store is resolved anew on each invocation.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore

import com.unity3d.ads.core.data.datasource.ByteStringDataSource

internal class GatewayCacheByteStringDataSourceProvider(private val thisRegistry: ServicesRegistry): () -> ByteStringDataSource {
    override fun invoke(): ByteStringDataSource {
        return ServiceProvider.provideByteStringDataSource(thisRegistry.resolveService(ServiceKey("gateway_cache.pb", DataStore::class)) as DataStore<Any>)
    }
}
