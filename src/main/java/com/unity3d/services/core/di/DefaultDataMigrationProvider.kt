/*
 * Zero-argument factory object that returns the ByteStringStore DataStore migration built by
 * ServiceProvider.provideDefaultDataMigration on each call.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataMigration
import unnamed.ByteStringStoreOuterClass.ByteStringStore

internal object DefaultDataMigrationProvider : () -> DataMigration<ByteStringStore> {
    override fun invoke(): DataMigration<ByteStringStore> = ServiceProvider.provideDefaultDataMigration()
}
