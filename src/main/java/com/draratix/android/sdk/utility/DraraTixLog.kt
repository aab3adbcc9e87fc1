package com.draratix.android.sdk.utility

import android.util.Log

/**
 * The SDK's logger. Everything it writes to the Android log is also kept, one line a message
 * ("D/tag: message"), so that the JS console can read it back.
 */
object DraraTixLog {
    private const val TAG = "DraraTix"
    private const val MAX_LOG_LENGTH = 4000
    private const val LEVELS = "??VDIWEA"
    private val loggedMessages = StringBuilder()

    @JvmStatic
    fun d(message: String) = log(Log.DEBUG, TAG, message)

    @JvmStatic
    fun d(tag: String, message: String) = log(Log.DEBUG, tag, message)

    @JvmStatic
    fun i(tag: String, message: String) = log(Log.INFO, tag, message)

    @JvmStatic
    fun w(tag: String, message: String) = log(Log.WARN, tag, message)

    @JvmStatic
    fun e(message: String) = log(Log.ERROR, TAG, message)

    @JvmStatic
    fun e(tag: String, message: String) = log(Log.ERROR, tag, message)

    @JvmStatic
    fun e(message: String, throwable: Throwable) = log(Log.ERROR, TAG, message + '\n' + Log.getStackTraceString(throwable))

    /** Logs a message of any length at debug level, in pieces that each fit one log line. */
    fun longDebugLog(tag: String, message: String) = message.chunked(MAX_LOG_LENGTH).ifEmpty { listOf(message) }.forEach { d(tag, it) }

    internal fun getLoggedMessages(): String = synchronized(loggedMessages) { loggedMessages.toString() }

    private fun log(priority: Int, tag: String, message: String) {
        synchronized(loggedMessages) {
            loggedMessages.append(LEVELS[priority]).append('/').append(tag).append(": ").append(message).append('\n')
        }
        Log.println(priority, tag, message)
    }
}
