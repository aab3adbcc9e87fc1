/*
 * Declares a suspending call that shows a failure toast in a given context.
 */
package com.draratix.android.sdk.utility

import android.content.Context

interface FailureToastHandler {
    suspend fun showFailureToast(context: Context)
}
