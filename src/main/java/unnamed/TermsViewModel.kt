/*
 * Holds a terms-of-use screen's state: a stream of dialog-or-navigation events, and HTML text set
 * once at construction.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class TermsViewModel: BaseViewModel() {

    val state = MutableLiveData<Event<DialogOrNavigation>>()
    val termsHtml = MutableLiveData<String>()

    init {
        // Assigning value directly requires constructing this on the main thread.
        termsHtml.value = "<html><body><div>Please review our Terms of Use <a href=\"https://TermsOfUse\">here</a>. By continuing, you acknowledge you agree to the terms.</div></body><html>"
    }

    companion object {

    }
}
