package unnamed

import android.util.Log

/** A debug log line; the screens log their view-model state with it. */
fun logDebug(tag: String, message: String) {
    Log.d(tag, message)
}
