package com.draratix.android.sdk.utility

import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the SDK's error dialog over an activity.
 */
interface DialogPresenter {
    fun showErrorDialog(activity: AppCompatActivity, onClickAction: () -> Unit)

    fun dismissDialog()

    fun isDialogShowing(): Boolean
}
