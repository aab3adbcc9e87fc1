package com.unity3d.services.core.di

import com.unity3d.services.core.configuration.Configuration
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage

/** Loads the configuration from local storage, returning null on any failure. */
internal class HttpConfigLoader(private val configFileFromLocalStorage: ConfigFileFromLocalStorage) {
    suspend operator fun invoke(): Configuration? =
        runCatching {
            // getOrThrow turns a failed result into an exception, which runCatching then converts
            // to null.
            configFileFromLocalStorage(ConfigFileFromLocalStorage.Params()).getOrThrow()
        }.getOrNull()
}
