package com.draratix.android.sdk.om

import kotlinx.coroutines.withContext

/**
 * Loads the Open Measurement js from [controller].omSdkUrl and keeps it in [controller].omJsString
 */
internal class InitializeOpenMeasurement(
    private val controller: OpenMeasurementManager
) {
    suspend operator fun invoke() {
        val context = controller.context
        val omSdk = controller.omSdkUrl
        // Set to null when neither the stored file nor the network gives the js.
        controller.omJsString = withContext(controller.ioDispatcher) {
            FetchOmSdkJsLibrary(context, controller, omSdk)()
        }
    }
}
