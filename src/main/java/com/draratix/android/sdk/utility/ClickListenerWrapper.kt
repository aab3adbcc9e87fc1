package com.draratix.android.sdk.utility

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewTreeObserver

/**
 * Passes a dialog's clicks on to a listener, and lets go of the listener once the dialog's window
 * is gone, so that the dialog does not keep what the listener holds alive.
 */
internal class ClickListenerWrapper(private var listener: DialogInterface.OnClickListener?) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        listener?.onClick(dialog, which)
    }

    fun attach(dialog: Dialog) {
        dialog.window?.decorView?.viewTreeObserver?.addOnWindowAttachListener(object : ViewTreeObserver.OnWindowAttachListener {
            override fun onWindowAttached() {}

            override fun onWindowDetached() {
                listener = null
            }
        })
    }
}
