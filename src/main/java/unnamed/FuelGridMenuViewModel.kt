/*
 * Turns callbacks from several fuel-related services into LiveData that a menu screen observes.
 * The constructor stores each service and registers one listener per service. Those listeners
 * write account info, balance, sub-menu tiles and most activation-state changes, and report
 * failures as ErrorInfo on navigationEvents. introScreen is derived from the account state and the
 * CMS data, and shows intro text only while the account is not activated. refreshFuelState resets
 * the session and re-requests account info and the grid menu. The account-info result then sets
 * the activation state and may start a balance fetch.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.GalneVio.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.FuelAccountBalance as FuelBalanceResponse
import unnamed.GridMenuItem as GridMenuTile
import androidx.lifecycle.MediatorLiveData

class FuelGridMenuViewModel(menuUtil: NavMenuTileFactory, getFuelAccountInfoService: FuelAccountApiClient,
                            activateFuelWithGalneVioService: FuelService,
                            deletePlaidAccountService: PlaidAccountController,
                            deleteFuelAccountService: FuelAccountService,
                            getFuelBalanceService: FuelBalanceService,
                            gridMenuService: GridMenuService,
                            session: UserSession,
                            cmsCache: FuelRewardPageSource) : TimestampedRecord() {

    companion object {
        /**
         * Screen-level phases; NotActivated, ActivatedWithExcentus and ActivatedWithPlaid mirror
         * the server userState, while ActivatingWithPlaid is set when the Plaid flow is launched.
         */
        enum class ActivationState {
            Initial,
            NotActivated,
            ActivatingWithExcentus,
            ActivatedWithExcentus,
            ActivatingWithPlaid,
            ActivatedWithPlaid,
            Deactivating
        }
    }

    /**
     * Each lateinit service field is assigned from its constructor parameter in init, before any
     * listener is registered.
     */
    lateinit var menuUtil: NavMenuTileFactory
    private lateinit var fuelAccountInfoService: FuelAccountApiClient
    lateinit var activateFuelService: FuelService
    lateinit var deletePlaidAccountService: PlaidAccountController
    lateinit var deleteFuelAccountService: FuelAccountService
    private lateinit var getFuelBalanceService: FuelBalanceService
    private lateinit var gridMenuService: GridMenuService
    lateinit var session: UserSession
    lateinit var cmsCache: FuelRewardPageSource

    /**
     * Shared channel for errors, dialogs and navigation; every listener posts here, and
     * getNavigationEvents returns this same instance.
     */
    @JvmField
    val navigationEvents = MutableLiveData<Resource<ErrorType>>()

    /**
     * Written through .value, so updates must happen on the main thread.
     */
    val activationState = MediatorLiveData<ActivationState>()

    /**
     * Null unless userState equals NotActivated's apiValue, in which case it holds the CMS intro
     * text.
     */
    val introScreen = MediatorLiveData<String>()

    val subMenuItems = MutableLiveData<List<GridMenuTile>>()

    val accountInfo = MutableLiveData<FuelAccountInfo>()

    /**
     * An empty string, not null, marks a failed balance fetch.
     */
    val accountBalance = MutableLiveData<String?>()

    var deps: FuelGridMenuViewModelDependencies? = null

    init {
        this.menuUtil = menuUtil
        this.fuelAccountInfoService = getFuelAccountInfoService
        this.activateFuelService = activateFuelWithGalneVioService
        this.deletePlaidAccountService = deletePlaidAccountService
        this.deleteFuelAccountService = deleteFuelAccountService
        this.getFuelBalanceService = getFuelBalanceService
        this.gridMenuService = gridMenuService
        this.session = session
        this.cmsCache = cmsCache

        // Starts at Initial so observers see a defined state before the first account-info
        // response arrives.
        activationState.value = ActivationState.Initial

        // Recomputed on each account-info change: userState equal to NotActivated.apiValue yields
        // the intro text, and a null or any other state clears it.
        introScreen.addSource(accountInfo) { accInfo ->
            val userState = accInfo.userState
            if (userState == null || userState != PlaidActivationState.NotActivated.apiValue) {
                introScreen.value = null
            }
            else {
                introScreen.value = cmsCache.getCmsText(FuelRewardPageSource.Companion.FuelPageText.FuelIntroScreen)
            }
        }

        // Applies the same rule when CMS data arrives, because the text may load after account
        // info; the emitted value itself is ignored and the text is read back through getCmsText.
        introScreen.addSource(cmsCache.cmsLiveData) { cmsData ->
            val userState = accountInfo.value?.userState
            if (userState == null || userState != PlaidActivationState.NotActivated.apiValue) {
                introScreen.value = null
            }
            else {
                introScreen.value = cmsCache.getCmsText(FuelRewardPageSource.Companion.FuelPageText.FuelIntroScreen)
            }
        }

        // Nothing in init requests data; refreshFuelState issues the requests whose results land
        // in these listeners.
        fuelAccountInfoService.listener = FuelAccountInfoListener()

        getFuelBalanceService.listener = object : FuelBalanceService.FuelBalanceListener {
            override fun onFuelBalance(response: FuelBalanceResponse) {
                accountBalance.value = response.accountBalance
            }

            override fun onError(errorResponse: ErrorResponse) {
                // Clears any stale balance shown from an earlier fetch.
                accountBalance.value = ""
                navigationEvents.value = Resource(ErrorInfo(errorResponse))
            }

        }

        gridMenuService.setListener(object : GridMenuService.MenuListener {
            override fun onGridMenuLoaded(gridMenuItems: GridMenuResponse) {
                // Keeps only the sub-menu of the Fuel-type item; if no such item exists, the list
                // becomes null.
                subMenuItems.value = gridMenuItems.findByMenuItemType(MenuItemType.Fuel.apiValue)?.subMenu
            }

            override fun onError(errorResponse: ErrorResponse) {
                navigationEvents.value = Resource(ErrorInfo(errorResponse))
            }
        })

        activateFuelService.listener = ActivateFuelListener()

        deletePlaidAccountService.listener = object : PlaidAccountController.PlaidAccountListener {
            override fun onComplete() {
                // Clears the cached state and tiles before reloading, so the screen does not show
                // Plaid-linked data in the meantime; session.reset runs again inside
                // refreshFuelState.
                accountInfo.value?.userState = null
                subMenuItems.value = ArrayList()
                activationState.value = ActivationState.ActivatedWithExcentus
                session.reset()
                refreshFuelState()
            }

            override fun onError(errorResponse: ErrorResponse) {
                navigationEvents.value = Resource(ErrorInfo(errorResponse))
                // Deletion failed, so the Plaid-linked state is restored.
                activationState.value = ActivationState.ActivatedWithPlaid
            }
        }

        deleteFuelAccountService.listener = object : FuelAccountService.DeleteFuelAccountListener {
            override fun onComplete() {
                accountInfo.value?.userState = null
                subMenuItems.value = ArrayList()
                // Removing the fuel account drops the screen fully back to NotActivated before the
                // reload.
                activationState.value = ActivationState.NotActivated
                session.reset()
                refreshFuelState()
            }

            override fun onError(errorResponse: ErrorResponse) {
                navigationEvents.value = Resource(ErrorInfo(errorResponse))
                val userState = accountInfo.value?.userState
                // Restores the prior state: a userState equal to
                // ExcentusAndPlaidAreActivated.apiValue gives ActivatedWithPlaid, and anything
                // else, including null, gives ActivatedWithExcentus.
                if (userState == null || userState != PlaidActivationState.ExcentusAndPlaidAreActivated.apiValue)
                    activationState.value = ActivationState.ActivatedWithExcentus
                else
                    activationState.value = ActivationState.ActivatedWithPlaid
            }
        }
    }

    override fun getNavigationEvents() : MutableLiveData<Resource<ErrorType>> {
        return navigationEvents
    }

    private inner class ActivateFuelListener : FuelService.ActivateFuelListener {
        override fun onComplete() {
            // Asks whether to link Plaid; the positive button starts Plaid activation, and the
            // negative one settles on ActivatedWithExcentus and reloads.
            navigationEvents.value = Resource(
                    AlertDialogEvent(titleResource = R.string.dialog_link_with_plaid_title,
                            messageResource = R.string.dialog_link_with_plaid_message,
                            positiveButtonTitleResource = R.string.dialog_link_with_plaid_positive_button,
                            positiveButtonListener = { startPlaidActivation() },
                            negativeButtonTitleResource = R.string.dialog_link_with_plaid_negative_button,
                            negativeButtonListener = {
                                activationState.value = ActivationState.ActivatedWithExcentus
                                session.reset()
                                refreshFuelState()
                            }))
        }

        override fun onError(errorResponse: ErrorResponse) {
            navigationEvents.value = Resource(ErrorInfo(errorResponse))
            // Activation failed, so the state returns to NotActivated.
            activationState.value = ActivationState.NotActivated
        }
    }

    private inner class FuelAccountInfoListener : FuelAccountApiClient.FuelAccountListener {
        override fun onError(errorResponse: ErrorResponse) {
            navigationEvents.value = Resource(ErrorInfo(errorResponse))
        }

        override fun onFuelAccountInfoLoaded(response: FuelAccountInfo) {
            // CMS data bundled with the response goes to the cache first, which can fire the
            // introScreen CMS source.
            response.cmsData?.let {
                cmsCache.setCmsData(it)
            }
            // Replaces accountInfo only when the response differs by equals, so an equal response
            // does not re-notify observers or the introScreen source.
            if (accountInfo.value != response) {
                accountInfo.value = response
            }
            // The balance is fetched only for the two activated userStates.
            if (response.userState == PlaidActivationState.ExcentusActivatedAndPlaidNotActivated.apiValue ||
                    response.userState == PlaidActivationState.ExcentusAndPlaidAreActivated.apiValue) {
                getFuelBalanceService.getFuelAccountBalance()
            }
            // An unrecognised userState leaves activationState unchanged.
            if (response.userState == PlaidActivationState.NotActivated.apiValue) {
                activationState.value = ActivationState.NotActivated
            } else if (response.userState == PlaidActivationState.ExcentusActivatedAndPlaidNotActivated.apiValue) {
                activationState.value = ActivationState.ActivatedWithExcentus
            } else if (response.userState == PlaidActivationState.ExcentusAndPlaidAreActivated.apiValue) {
                activationState.value = ActivationState.ActivatedWithPlaid

                if (response.isPlaidAccountInvalid() && !session.plaidInvalidDialogShown) {
                    // The flag is set before the dialog is posted, so later responses within the
                    // same session do not show the dialog again.
                    session.plaidInvalidDialogShown = true
                    navigationEvents.value = Resource(AlertDialogEvent(titleResource = R.string.dialog_plaid_account_invalid_title,
                            messageResource = R.string.dialog_plaid_account_invalid_message,
                            positiveButtonTitleResource = R.string.ok,
                            negativeButtonTitleResource = R.string.cancel,
                            positiveButtonListener = { startPlaidActivation() }))
                }
            }
        }
    }

    /**
     * If accountInfo or institutionId is null, Kotlin's nullable toString passes the text "null"
     * as the institution id.
     */
    fun startPlaidActivation() {
        activationState.value = ActivationState.ActivatingWithPlaid
        navigationEvents.value = Resource(NavigateDownEvent(destinationId = R.id.nav_fragment_plaid,
                dependencies = PlaidDependencies(institutionId = accountInfo.value?.institutionId.toString())))
    }

    fun refreshFuelState() {
        val action = enclosingMethodName {}
        // Crashlytics breadcrumb: category | action | label | value
        FirebaseCrashlytics.getInstance().log(String.format("%s | %s | %s | %s", "FuelGridMenuViewModel", action, "", ""))
        // Resets the session, then issues the account-info and grid-menu requests back to back;
        // each result arrives through its own listener registered in init.
        session.reset()
        fuelAccountInfoService.getFuelAccountInfo()
        gridMenuService.getGridMenuItems()
    }
}
