/*
 * Drives the benefit page screen through three streams: loadingState, webContent and the one-shot
 * events. The constructor registers listeners on the identity monitoring service and the
 * authenticator, whose callbacks move the stage to SHOW_RESULT and post a browser, navigation or
 * error event. lateInit stores the page's dependencies and fetches its HTML.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * A benefit page: loads the benefit's CMS page (its MobileMessage text area is the page's HTML) and
 * runs the benefit's sign-on (identity monitoring opens the partner's page, loan payment goes to
 * the Payigy form).
 */
class BenefitWebViewViewModel(
    val session: UserSession,
    private val urls: ApiUrls,
    private val postmanRepo: PostmanRepository,
    val identityMonitoring: IdentityMonitoringService,
    val authenticator: AuthManager
) : BaseViewModel() {

    /**
     * Holds only the stage enum: LOAD covers the fetch, and SHOW_RESULT or SHOW_ERROR ends it.
     */
    class State {
        enum class Stage { LOAD, SHOW_RESULT, SHOW_ERROR }
    }

    /**
     * Set by lateInit; reading it earlier throws, so lateInit checks isInitialized before
     * comparing.
     */
    lateinit var dependencies: BenefitWebViewDependencies
    val loadingState = MutableLiveData<State.Stage>()
    val webContent = MutableLiveData<WebViewContent>()
    val events = MutableLiveData<Event<ErrorType>>()

    fun navigationEvents(): LiveData<Event<ErrorType>> = events

    init {
        // Both listeners end in SHOW_RESULT even on error, so failures reach the screen as
        // ErrorInfo events rather than the error stage; LiveData value assignment must happen on
        // the main thread.
        identityMonitoring.setListener(object : IdentityMonitoringService.IdentityMonitoringListener {
            override fun onRedirectUrl(redirectUrl: String) {
                loadingState.value = State.Stage.SHOW_RESULT
                events.value = Event(OpenBrowserEvent(redirectUrl))
            }

            override fun onError(errorResponse: ErrorResponse) {
                loadingState.value = State.Stage.SHOW_RESULT
                events.value = Event(ErrorInfo(errorResponse))
            }
        })
        authenticator.setListener(object : AuthManager.AuthListener {
            override fun onAuthResponse(response: AuthResponse) {
                loadingState.value = State.Stage.SHOW_RESULT
                events.value = Event(
                    NavigateDownEvent(dependencies = PayigyWebViewDependencies(response), destinationId = com.GalneVio.R.id.nav_fragment_payigy_web)
                )
            }

            override fun onError(errorResponse: ErrorResponse) {
                loadingState.value = State.Stage.SHOW_RESULT
                events.value = Event(ErrorInfo(errorResponse))
            }
        })
    }

    /** Takes the page to show and loads it once. */
    fun lateInit(dependencies: BenefitWebViewDependencies) {
        // A repeat call with equal dependencies returns once content exists; if webContent is
        // still null, for example after a failed fetch, the page is requested again.
        if (this::dependencies.isInitialized && this.dependencies == dependencies && webContent.value != null) {
            return
        }
        this.dependencies = dependencies
        loadingState.value = State.Stage.LOAD
        val href = dependencies.benefitHref
        // With no address no request is made, and the stage goes straight to SHOW_ERROR.
        if (href.isNullOrEmpty()) {
            loadingState.value = State.Stage.SHOW_ERROR
            return
        }
        // A one-off client wired with this model's session, urls and postman repository, taking
        // appContext from the session.
        val page = object : BaseApiClient() {
            override var appContext = this@BenefitWebViewViewModel.session.appContext
            override var urls = this@BenefitWebViewViewModel.urls
            override var session = this@BenefitWebViewViewModel.session
            override var postmanRepo = this@BenefitWebViewViewModel.postmanRepo
        }
        page.doApiCall("fetchUrl", "BenefitWebViewViewModel", page.getApiService("fetchUrl").fetchUrl(href), null, { response ->
            val html = response.body()?.cmsPages?.firstOrNull()?.getTextAreaValueByName("MobileMessage")
            webContent.value = WebViewContent(html)
            // A null or empty page, such as a reply with no CMS pages, shows the error stage even
            // though webContent was set just before.
            loadingState.value = if (html.isNullOrEmpty()) State.Stage.SHOW_ERROR else State.Stage.SHOW_RESULT
            Unit
        }, {
            // On failure only the stage changes; webContent keeps whatever it held before.
            loadingState.value = State.Stage.SHOW_ERROR
        })
    }
}
