/*
 * Supplies the glinfo.pb file in the context's DataStore directory, resolved anew on each invoke
 * call.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

internal class GlInfoDataStoreFileProvider(private val context: Context) : () -> File {
    override fun invoke(): File = context.dataStoreFile("glinfo.pb")
}
