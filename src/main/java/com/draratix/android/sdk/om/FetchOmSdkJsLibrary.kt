package com.draratix.android.sdk.om

import android.content.Context
import com.draratix.android.sdk.network.NetworkResult
import com.draratix.android.sdk.network.RequestOptions
import com.draratix.android.sdk.utility.DraraTixLog
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Loads the OM SDK js from its stored file if one exists.
 * Otherwise it fetches it from [url] and stores it for future use.
 * @return OM SDK js string if success, else null
 */
internal class FetchOmSdkJsLibrary(
    private val context: Context,
    private val controller: OpenMeasurementManager,
    private val url: String
) {
    suspend operator fun invoke(): String? {
        // The file name is the last path segment of url, so a url ending in /lib/omsdk.js is
        // stored as omsdk.js. Urls sharing that segment share one file.
        val fileName = url.substringAfterLast("/")
        val file = withContext(
            controller.ioDispatcher,
            OpenFileTask(context, fileName, null) as suspend CoroutineScope.() -> File
        )
        // A stored file is returned without any network call, so the url is fetched only while no
        // file exists.
        if (file.exists()) {
            return file.readText()
        }
        val networkResult = controller.networkController.fetch(
            url,
            RequestOptions()
        )
        if (networkResult !is NetworkResult.Success) {
            DraraTixLog.e("Error with network call to fetch OM SDK js library. $url")
            return null
        }
        val jsString = networkResult.data

        // Attempt to store the js
        try {
            // A failed store is only logged. The fetched js is still returned and will be fetched
            // again next time.
            withContext(
                controller.ioDispatcher,
                PutFileTask(context, fileName, jsString, null) as suspend CoroutineScope.() -> Unit
            )
        } catch (e: Exception) {
            DraraTixLog.e("Unable to store Open Measurement JS")
        }

        return jsString
    }
}
