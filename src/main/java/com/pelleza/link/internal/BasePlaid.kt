package com.pelleza.link.internal

import android.app.Activity
import android.content.Intent
import com.pelleza.link.result.LinkResult

/** Ends the link activity with its result for the app's LinkResultHandler. */
class BasePlaid private constructor() {

    fun setLinkResultAndFinish(activity: Activity, resultCode: Int, result: LinkResult) {
        activity.setResult(resultCode, Intent().putExtra(EXTRA_LINK_RESULT, result))
        activity.finish()
    }

    companion object {
        @JvmField
        val INSTANCE = BasePlaid()

        /** The request code the link activity is started for. */
        const val LINK_REQUEST_CODE = 3364
        const val RESULT_SUCCESS = 6147
        const val RESULT_EXIT = 6148
        const val EXTRA_LINK_RESULT = "link_result"
    }
}
