/*
 * Supplies the Android web view client by delegating to ServiceProvider, with no registry lookups.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AndroidWebViewClient

internal object AndroidWebViewClientProvider: () -> AndroidWebViewClient {
    override fun invoke(): AndroidWebViewClient {
        return ServiceProvider.provideAndroidWebViewClient()
    }
}
