/*
 * Supplies the SDK metrics sender from ServiceProvider, with no registry lookups.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.request.metrics.SDKMetricsSender

internal object SDKMetricsSenderProvider : Function0<SDKMetricsSender> {
    override fun invoke(): SDKMetricsSender =
        ServiceProvider.provideSDKMetricSender()
}
