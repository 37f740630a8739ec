/*
 * Requests upgrade-related CMS content and a member form configuration through the old API
 * service, then hands each result to the registered listener of the matching type. Callers first
 * register listeners with setListener, which routes each one by interface into one of five fields.
 * Each fetch reads its field before the request. Each fetch passes its own method name, a fixed
 * service label and a success lambda to doApiCall, plus an empty second lambda. The four CMS
 * fetches strip carriage returns and line feeds from the button text and mobile message before
 * delivery.
 */
package unnamed

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.EventListener
import unnamed.UpgradeSampleMemberFormConfiguration as MemberFormConfiguration

class SampleMemberUpgradeController(
    override var urls: ApiUrls,
    override var session: UserSession,
    override var appContext: Context,
    override var postmanRepo: PostmanRepository
) : BaseApiClient() {

    /**
     * Each field stays null until setListener stores a matching listener; while null, the safe
     * calls in the success lambdas deliver nothing.
     */
    private var cmsUpgradeListener: CmsUpgradeListener? = null
    private var verificationListener: VerificationListener? = null
    private var complianceListener: ComplianceListener? = null
    private var upgradeCompletedListener: CompletedListener? = null
    private var upgradeSampleMemberFormConfigurationListener: FormConfigurationListener? = null

    fun getUpgradeCms(body: GetUpgradeCms) {
        // Name of this method, taken from an anonymous object declared in it
        val serviceName: String = object {}.javaClass.enclosingMethod?.name ?: ""
        // Captured before the request, so a successful response goes to the listener registered at
        // call time even if setListener replaces it meanwhile.
        val thisListener = this.cmsUpgradeListener
        doApiCall(serviceName, "SampleMemberUpgradeService", getOldApiService().getCmsUpgradeOffer(body), thisListener, {
            // Asserts a non-null body; an empty response body throws a NullPointerException at
            // this point.
            var customResult = it.body()!!
            // apply mutates and returns the same instance, so the cleaned object is the one the
            // API returned.
            customResult = customResult.apply {
                // Every \r and \n is removed with nothing put in their place, so "Tap\r\nhere"
                // becomes "Taphere"; null fields stay null.
                buttonText = buttonText?.replace("\r", "")?.replace("\n", "")
                mobileMessage = mobileMessage?.replace("\r", "")?.replace("\n", "")
            }
            thisListener?.onUpgradeResult(customResult)
        }) { }
    }

    fun getUpgradeCompletedCms(body: GetUpgradeCms) {
        // Name of this method, taken from an anonymous object declared in it
        val serviceName: String = object {}.javaClass.enclosingMethod?.name ?: ""
        val thisListener = this.upgradeCompletedListener
        // Upgrade-complete endpoint; the cleanup and delivery follow getUpgradeCms.
        doApiCall(serviceName, "SampleMemberUpgradeService", getOldApiService().getCmsUpgradeComplete(body), thisListener, {
            var customResult = it.body()!!
            customResult = customResult.apply {
                buttonText = buttonText?.replace("\r", "")?.replace("\n", "")
                mobileMessage = mobileMessage?.replace("\r", "")?.replace("\n", "")
            }
            thisListener?.onCompletedResult(customResult)
        }) { }
    }

    fun getUpgradeComplianceCms(body: GetUpgradeCms) {
        // Name of this method, taken from an anonymous object declared in it
        val serviceName: String = object {}.javaClass.enclosingMethod?.name ?: ""
        val thisListener = this.complianceListener
        // Compliance endpoint; the content is cleaned the same way before it reaches the
        // compliance listener.
        doApiCall(serviceName, "SampleMemberUpgradeService", getOldApiService().getCmsUpgradeCompliance(body), thisListener, {
            var customResult = it.body()!!
            customResult = customResult.apply {
                buttonText = buttonText?.replace("\r", "")?.replace("\n", "")
                mobileMessage = mobileMessage?.replace("\r", "")?.replace("\n", "")
            }
            thisListener?.onComplianceResult(customResult)
        }) { }
    }

    fun getUpgradeSampleMemberFormConfiguration(body: FormConfigurationRequest) {
        // Name of this method, taken from an anonymous object declared in it
        val serviceName: String = object {}.javaClass.enclosingMethod?.name ?: ""
        val thisListener = this.upgradeSampleMemberFormConfigurationListener
        doApiCall(serviceName, "SampleMemberUpgradeService", getOldApiService().getSampleMemberVerifyMethod(body), thisListener, {
            // A null body skips the success callback and goes to the shared old-API error handler
            // instead.
            if (it.body() != null) {
                try {
                    val customResult = it.body()!!
                    // Reads the field again rather than thisListener, so a listener replaced after
                    // the request started receives this result.
                    upgradeSampleMemberFormConfigurationListener?.onFormConfiguration(customResult)
                } catch (e: Exception) {
                    // An exception thrown inside the listener's callback is recorded in
                    // Crashlytics, then reported to the same listener through onError as an
                    // ErrorResponse.
                    FirebaseCrashlytics.getInstance().recordException (e)
                    upgradeSampleMemberFormConfigurationListener?.onError(ErrorResponse(e))
                }
            } else {
                handleOldApiErrorCallback(upgradeSampleMemberFormConfigurationListener)
            }
        }) { }
    }

    fun getUpgradeVerificationCms(body: GetUpgradeCms) {
        // Name of this method, taken from an anonymous object declared in it
        val serviceName: String = object {}.javaClass.enclosingMethod?.name ?: ""
        val thisListener = this.verificationListener
        // Uses the V2 verification endpoint; the cleanup matches the other CMS fetches.
        doApiCall(serviceName, "SampleMemberUpgradeService", getOldApiService().getCmsUpgradeVerificationV2(body), thisListener, {
            var customResult = it.body()!!
            customResult = customResult.apply {
                buttonText = buttonText?.replace("\r", "")?.replace("\n", "")
                mobileMessage = mobileMessage?.replace("\r", "")?.replace("\n", "")
            }
            thisListener?.onVerificationResult(customResult)
        }) { }
    }

    /**
     * Each listener interface adds one typed success callback to ApiListener, and setListener
     * tells them apart by these types.
     */
    interface CmsUpgradeListener: ApiListener {
        fun onUpgradeResult(result: CmsContent)
    }

    interface VerificationListener: ApiListener {
        fun onVerificationResult(result: CmsContent)
    }

    interface ComplianceListener: ApiListener {
        fun onComplianceResult(result: CmsContent)
    }

    interface CompletedListener: ApiListener {
        fun onCompletedResult(result: CmsContent)
    }

    /**
     * Redeclares onError, which the form configuration fetch calls directly when the success
     * callback throws.
     */
    interface FormConfigurationListener: ApiListener {
        fun onFormConfiguration(result: MemberFormConfiguration)

        override fun onError(error: ErrorResponse)
    }

    companion object

    /**
     * A listener implementing several of these interfaces is stored only in the first matching
     * field, in the order listed. A listener matching none is ignored.
     */
    fun setListener(listener: EventListener) {
        when (listener) {
            is CmsUpgradeListener -> this.cmsUpgradeListener = listener
            is VerificationListener -> this.verificationListener = listener
            is ComplianceListener -> this.complianceListener = listener
            is CompletedListener -> this.upgradeCompletedListener = listener
            is FormConfigurationListener -> this.upgradeSampleMemberFormConfigurationListener = listener
        }
    }

}
