package com.pelleza.internal

import android.util.Log

/** The SDK's log. */
object Logger {
    private const val TAG = "Link"

    fun e(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    /** Logs [message] formatted with [args]; [report] marks it as worth reporting, which is logged with it. */
    fun e(message: String, args: Array<Any>, report: Boolean) {
        Log.e(TAG, (if (args.isEmpty()) message else message.format(*args)) + if (report) " [reported]" else "")
    }
}
