package com.draratix.android.sdk.utility

import kotlinx.coroutines.delay

internal suspend fun NativeTimer.runTimer(
    delay: Long,
    timerId: String
) {
    // The callback is looked up after the delay, so one removed meanwhile is not run.
    delay(delay)
    timerCallbacks[timerId]?.let {
        jsEngine.evaluate(it)
    }

    timerJobs.remove(timerId)
    timerCallbacks.remove(timerId)
}
