package com.pelleza.link.result

import android.content.Intent
import com.pelleza.link.internal.BasePlaid

/** Hands the link activity's result to [onSuccess] or [onExit]; pass it every onActivityResult. */
class LinkResultHandler(
    private val onSuccess: (LinkSuccess) -> Unit,
    private val onExit: (LinkExit) -> Unit
) {
    /** True when the result was the link flow's (and was handed on), false for any other request. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != BasePlaid.LINK_REQUEST_CODE) return false
        // Closed without a result (back before the flow began, or the activity was killed): a plain exit.
        when (val result = data?.getSerializableExtra(BasePlaid.EXTRA_LINK_RESULT) as LinkResult?) {
            is LinkSuccess -> onSuccess(result)
            is LinkExit -> onExit(result)
            null -> onExit(LinkExit())
        }
        return true
    }
}
