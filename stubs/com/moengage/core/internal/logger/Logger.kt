package com.moengage.core.internal.logger

import android.util.Log

/**
 * Stand-in for the MoEngage SDK's class of this name (the SDK is not served here), written from
 * the copied SDK files' calls.
 *
 * The SDK's log: messages and errors, each line carrying the caller's own tag at its start.
 */
object Logger {
    private const val TAG = "MoEngage"

    fun log(message: String) {
        Log.v(TAG, message)
    }

    fun error(message: String, throwable: Throwable) {
        Log.e(TAG, message, throwable)
    }
}
