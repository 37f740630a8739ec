package com.pelleza.link

import android.app.Application
import androidx.fragment.app.Fragment
import com.pelleza.internal.link.LinkActivity
import com.pelleza.link.configuration.LinkTokenConfiguration
import com.pelleza.link.event.LinkEvent
import com.pelleza.link.internal.BasePlaid

/** The SDK's entry point: opens the link flow and takes the app's event listener. */
object Plaid {
    @Volatile
    private var linkEventListener: ((LinkEvent) -> Unit)? = null

    fun create(application: Application, configuration: LinkTokenConfiguration): PlaidHandler =
        PlaidHandler(application, configuration)

    /** Every event of every flow goes to [listener] (the last one set). */
    fun setLinkEventListener(listener: (LinkEvent) -> Unit) {
        linkEventListener = listener
    }

    internal fun onLinkEvent(event: LinkEvent) {
        linkEventListener?.invoke(event)
    }
}

/** Opens one flow with its configuration; the result comes to the fragment's onActivityResult. */
class PlaidHandler internal constructor(
    private val application: Application,
    private val configuration: LinkTokenConfiguration
) {
    fun open(fragment: Fragment) {
        fragment.startActivityForResult(LinkActivity.intent(application, configuration), BasePlaid.LINK_REQUEST_CODE)
    }
}
