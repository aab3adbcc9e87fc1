package com.draratix.android.sdk.utility

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal suspend fun NativeTimer.runTimer(
    delay: Long,
    timerId: String
) {
    // The callback is looked up after the delay, so one removed meanwhile is not run.
    delay(delay)
    val job = coroutineContext[Job]
    synchronized(this) { timerCallbacks[timerId] }?.let {
        jsEngine.evaluate(it)
    }

    // A timer started or updated for this id meanwhile, even by the callback, keeps its entries.
    synchronized(this) {
        if (timerJobs.remove(timerId, job)) {
            timerCallbacks.remove(timerId)
        }
    }
}
