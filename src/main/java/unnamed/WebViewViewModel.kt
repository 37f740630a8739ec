package unnamed

import androidx.lifecycle.MutableLiveData

/** The plain web screen: the address to load and whether the page has loaded. */
class WebViewViewModel : BaseViewModel() {
    lateinit var webViewData: WebViewData
    val url = MutableLiveData<String>()
    val loading = MutableLiveData(false)
    val navigator = MutableLiveData<Event<ErrorType>>()
}
