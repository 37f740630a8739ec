package unnamed

import android.util.Log

/** A debug log line; the screens log their view-model state with it. */
fun logDebug(tag: String, message: String) {
    Log.d(tag, message)
}

/** Four-part log lines: tag, method, label, value. */
object Logger {
    @JvmStatic
    fun e(tag: String, method: String, label: String, value: String) {
        Log.e(tag, "$method | $label | $value")
    }
}
