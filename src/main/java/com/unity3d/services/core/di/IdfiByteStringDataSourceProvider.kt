/*
 * Wraps the DataStore registered under the name idfi.pb in a byte string data source built by
 * ServiceProvider. It resolves the store on each invocation.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore

import com.unity3d.ads.core.data.datasource.ByteStringDataSource

internal class IdfiByteStringDataSourceProvider(private val thisRegistry: ServicesRegistry): () -> ByteStringDataSource {
    override fun invoke(): ByteStringDataSource {
        return ServiceProvider.provideByteStringDataSource(thisRegistry.resolveService(ServiceKey("idfi.pb", DataStore::class)) as DataStore<Any>)
    }
}
