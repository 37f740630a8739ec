/*
 * Backs the member registration form: it prefills form data from the session's current user and
 * turns member-service and linkage-service callbacks into navigation events and form status values
 * for the UI. After a successful registration, an active flow fetches linkage info, which is
 * stored in the flow model and CMS cache before the flow model chooses the next step; otherwise
 * the user goes to the grid menu.
 */
package unnamed

import com.GalneVio.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.lifecycle.MutableLiveData
import unnamed.RegisterBsMemberResponse as RegisterResponse

class BsRegisterViewModel(
    var menuUtil: NavMenuTileFactory,
    flowModel: BsFlowModel,
    cmsCache: CmsCache,
    var registerBsMemberService: BsMemberService,
    var linkageInfoService: BsLinkageService,
    session: UserSession
): TimestampedRecord() {

    companion object UiState{
        enum class FormStatus{
            ShowForm,
            SubmittingForm
        }
    }

    /**
     * Single stream for errors, toasts and navigation targets, exposed through the overridden
     * getter.
     */
    private val navigationEvents = MutableLiveData<Resource<ErrorType>>()
    override fun getNavigationEvents() = navigationEvents

    val formStatus = MutableLiveData<UiState.FormStatus>()

    var formData: RegisterBsMember

    var flowModel = flowModel
    var cmsCache = cmsCache

    init{
        formStatus.value = UiState.FormStatus.ShowForm

        // Contact and address are optional on the user, so phone and address fields start null
        // when those are missing.
        val nl = session.currentUser

        val registerFirstName = nl.firstName
        val registerLastName = nl.lastName
        val registerPhoneNumber = nl.contact?.phoneNumber
        val registerAddressStreet = nl.address?.street
        val registerAddressCity = nl.address?.city
        val registerAddressState = nl.address?.state
        val registerAddressZipCode = nl.address?.zipCode

        this.formData = RegisterBsMember(
            phoneNumber = registerPhoneNumber,
            firstName = registerFirstName,
            lastName = registerLastName,
            street = registerAddressStreet,
            city = registerAddressCity,
            state = registerAddressState,
            zipCode = registerAddressZipCode)

        // Listeners capture the constructor's flowModel and cmsCache, so reassigning those
        // properties later does not change what the callbacks update.
        registerBsMemberService.setListener(object : BsMemberService.BsMemberListener {

            override fun onError(errorResponse: ErrorResponse) {
                navigationEvents.value = Resource(ErrorInfo(errorResponse))
                // Returning to ShowForm after an error lets the user edit and submit again.
                formStatus.value = UiState.FormStatus.ShowForm
            }

            override fun onRegistered(response: RegisterResponse) {
                //Registration Succeeded
                FirebaseCrashlytics.getInstance().log(
                    "BsRegisterViewModel | " +
                            "${enclosingMethodName { } } | " +
                            "Registration Success | " +
                            "flowActive: ${flowModel.flowActive}")

                formStatus.value = UiState.FormStatus.ShowForm
                // The session is reset only after success, before any navigation is posted.
                session.reset()
                navigationEvents.value = Resource(ToastParameters("Success! You are now registered."))

                //get linkage info
                if (flowModel.flowActive) {
                    // The result arrives in the linkage listener set below, not here.
                    linkageInfoService.getBsMemberLinkageInfo()
                } else {
                    navigationEvents.value = Resource(NavigateParameters(R.id.nav_fragment_billshark_grid_menu_fragment))
                }
            }
        })

        linkageInfoService.setListener( object : BsLinkageService.BsLinkageListener {

            override fun onError(errorResponse: ErrorResponse) {
                navigationEvents.value = Resource(ErrorInfo(errorResponse))
            }

            override fun onLinkageInfo(response: LinkageInfoResponse) {
                var linkageInfo = response.linkageInfo

                if (linkageInfo != null) {
                    // Linkage info and any CMS data are stored first so they are in place when the
                    // next action is asked for below.
                    flowModel.linkageInfo = linkageInfo
                    val cmsData = linkageInfo.cmsData
                    if (cmsData != null) { cmsCache.setCmsData(cmsData) }

                    FirebaseCrashlytics.getInstance().log(
                        "BsRegisterViewModel | " +
                                "${enclosingMethodName { } } | " +
                                "Calling flowModel.getNextAction() | " +
                                ""
                    )

                    navigationEvents.value = flowModel.getNextAction()
                } else {
                    //unhandled error
                    val e = Exception("linkage info was null")
                    // A response without linkage info is recorded to Crashlytics and shown as a
                    // default error, with the form made editable again.
                    FirebaseCrashlytics.getInstance().recordException(e)

                    navigationEvents.value = Resource(DefaultErrorEvent())
                    formStatus.value = UiState.FormStatus.ShowForm
                }
            }
        })
    }
}
