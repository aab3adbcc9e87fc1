package com.unity3d.services.core.di

import androidx.datastore.core.CorruptionException
import com.google.protobuf.ByteString
import unnamed.ByteStringStoreOuterClass.ByteStringStore

/**
 * Replaces corrupt auid DataStore contents with an empty store.
 */
internal object AuidCorruptionHandler : (CorruptionException) -> ByteStringStore {
    /**
     * The exception is ignored, so every corruption yields the same replacement and the prior
     * contents are discarded.
     */
    override fun invoke(it: CorruptionException): ByteStringStore =
        ByteStringStore.newBuilder().setData(ByteString.empty()).build()
}
