/*
 * Wraps the DataStore registered under the name privacy.pb in a byte string data source.
 * SessionRepositoryProvider asks for a byte string source under that same name.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore

import com.unity3d.ads.core.data.datasource.ByteStringDataSource

internal class PrivacyByteStringDataSourceProvider(private val thisRegistry: ServicesRegistry): () -> ByteStringDataSource {
    override fun invoke(): ByteStringDataSource {
        return ServiceProvider.provideByteStringDataSource(thisRegistry.resolveService(ServiceKey("privacy.pb", DataStore::class)) as DataStore<Any>)
    }
}
