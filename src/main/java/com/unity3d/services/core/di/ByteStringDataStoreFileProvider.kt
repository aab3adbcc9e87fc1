/*
 * Resolves the DataStore file whose name was given at construction, under the context's DataStore
 * directory, on each invoke call.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

internal class ByteStringDataStoreFileProvider(private val context: Context, private val dataStoreFile: String) :
    () -> File {
    override fun invoke(): File = context.dataStoreFile(dataStoreFile)
}
