/*
 * Supplies the default native configuration from ServiceProvider and resolves nothing from the
 * registry.
 */
package com.unity3d.services.core.di

import gateway.v1.NativeConfigurationOuterClass.NativeConfiguration

internal object DefaultNativeConfigurationProvider: () -> NativeConfiguration {
    override fun invoke(): NativeConfiguration {
        return ServiceProvider.provideDefaultNativeConfiguration()
    }
}
