/*
 * Shows a non-cancelable alert chosen by connectivity: no active network, or one that is not
 * connected, gives the no-internet message, and otherwise the ad display error message. Its single
 * OK button dismisses the dialog and then runs the caller's action. The dialog field keeps the
 * last dialog built, so dismissDialog and isDialogShowing act on it.
 */
package com.draratix.android.sdk.utility

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.appcompat.app.AppCompatActivity
import com.draratix.android.R

/**
 * A class responsible for presenting dialog
 */
internal class ErrorDialogPresenter: DialogPresenter {
    var dialog: AlertDialog? = null

    override fun showErrorDialog(activity: AppCompatActivity, onClickAction: () -> Unit) {
        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo

        val message = if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
            activity.getString(R.string.draratix_no_internet_error_message)
        } else {
            activity.getString(R.string.draratix_ad_display_error)
        }

        val listener = DialogInterface.OnClickListener { dialog: DialogInterface, _: Int ->
            if (this.dialog?.isShowing == true) {
                dialog.dismiss()
            }
            dialog.dismiss()
            onClickAction()
        }
        val clickListener =
            ClickListenerWrapper(listener)
        val builder = AlertDialog.Builder(activity)
            .setMessage(message)
            .setNegativeButton(activity.getString(android.R.string.ok), clickListener)
            .setCancelable(false)
        val adDialog = builder.create()
        adDialog.setCanceledOnTouchOutside(false)
        // A finishing activity gets the dialog built but not shown, yet it is still stored, so
        // isDialogShowing then returns false.
        if (!activity.isFinishing) {
            adDialog.show()
        }

        clickListener.attach(adDialog)

        this.dialog = adDialog
    }

    override fun dismissDialog() {
        dialog?.dismiss()
    }

    override fun isDialogShowing(): Boolean = dialog?.isShowing ?: false
}
