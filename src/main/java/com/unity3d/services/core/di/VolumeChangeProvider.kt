/*
 * Supplies volume change detection as a new VolumeChangeContentObserver on each invocation, with
 * no registry lookups.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeContentObserver

internal object VolumeChangeProvider : Function0<VolumeChange> {
    override fun invoke(): VolumeChange =
        VolumeChangeContentObserver()
}
