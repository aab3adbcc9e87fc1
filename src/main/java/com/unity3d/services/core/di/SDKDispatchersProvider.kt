/*
 * Supplies the SDK's coroutine dispatchers from ServiceProvider, with no registry lookups.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

internal object SDKDispatchersProvider : Function0<ISDKDispatchers> {
    override fun invoke(): ISDKDispatchers =
        ServiceProvider.provideSDKDispatchers()
}
