/*
 * Builds a VolumeChangeMonitor that pairs the web view event sender from SharedInstances with the
 * VolumeChange resolved under an empty name. The VolumeChange is resolved on each invocation.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeMonitor
import com.unity3d.services.core.webview.bridge.SharedInstances

internal class VolumeChangeMonitorProvider(private val registry: ServicesRegistry) :
    Function0<VolumeChangeMonitor> {
    override fun invoke(): VolumeChangeMonitor =
        VolumeChangeMonitor(
            SharedInstances.webViewEventSender,
            registry.resolveService(ServiceKey("", VolumeChange::class))
        )
}
