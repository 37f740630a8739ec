/*
 * Shows a grid of fuel-benefit sub-menu tiles under a header whose panels follow the fuel
 * activation state, and sends every tile tap, menu action and dialog request through the view
 * model's navigation event stream. onCreate parses the JSON dependencies from the navigation
 * arguments and seeds the view model's sub-menu list. onCreateView and onViewCreated register
 * LiveData observers that redraw the grid, labels, header panels and options menu, and
 * onViewCreated ends by asking the view model to refresh the fuel state. Events posted to
 * navigationEvents come back through the observer into handleParameters, which turns
 * NavigateDownEvent destinations into NavActions directions. The options menu reads accountInfo's
 * userState, so the accountInfo observer invalidates the menu whenever that data changes.
 */
package com.galnevio.features.benefits.fuel.presentation

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.GalneVio.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.squareup.picasso.Picasso

import javax.inject.Inject

import unnamed.AlertDialogEvent
import unnamed.BaseFragment
import unnamed.BannerParameters
import unnamed.DeactivateAccountAction
import unnamed.DeleteFuelAccountAction
import unnamed.DemoAccount
import unnamed.FuelGridMenuDependencies
import unnamed.FuelGridMenuFragmentArgs
import unnamed.FuelGridMenuViewModel
import unnamed.FuelGridMenuViewModelDependencies
import unnamed.FuelRewardPageSource
import unnamed.GridAdapter
import unnamed.GridMenuItem
import unnamed.NavActions
import unnamed.NavigateDownEvent
import unnamed.NavigationEvent
import unnamed.PlaidActivationState
import unnamed.PlaidDependencies as PlaidFragmentDependencies
import unnamed.Resource
import unnamed.Team
import unnamed.ToastParameters
import unnamed.UserPhoneData
import unnamed.UserSession
import unnamed.enclosingMethodName
import unnamed.fadeIn
import unnamed.isDevApp as isQa
import unnamed.runLayoutAnimation

/**
 * Acts as the grid adapter's click listener, so tile taps arrive in onItemClick.
 */
class FuelGridMenuFragment : BaseFragment(), GridAdapter.OnItemClickListener {
    @Inject lateinit var session: UserSession
    /**
     * Parsed from the JSON navigation argument in onCreate; onViewCreated reads its menuItem icon
     * and bannerRes, so it must be set before the view is built.
     */
    lateinit var dependencies: FuelGridMenuDependencies

    /**
     * Holds the root inflated in onCreateView, which is also the view that requireView() returns
     * in the later callbacks.
     */
    lateinit var mView: View

    private val viewModel: FuelGridMenuViewModel by viewModels { modelFactory }
    private val args: FuelGridMenuFragmentArgs by navArgs()

    /**
     * Created in onCreate; its itemCount tells the sub-menu observer whether the grid is being
     * filled for the first time.
     */
    lateinit var mAdapter: GridAdapter

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // The dependencies arrive as a JSON string in the nav args, the same form handleParameters
        // produces with Gson().toJson for the grid menu destination, so one screen can open
        // another of the same kind.
        dependencies = Gson().fromJson(args.dependencies, FuelGridMenuDependencies::class.java)
        mAdapter = GridAdapter(this, appContext, uiUtil.getButtonColorStateList())
        val deps = FuelGridMenuViewModelDependencies(dependencies.menuItem)
        // deps is assigned before the sub-menu list is seeded, so the view model has its menu item
        // before any observer sees data.
        viewModel.deps = deps
        // Seeding here, before the view exists, means the observer in onCreateView receives the
        // list as soon as the view lifecycle starts.
        viewModel.subMenuItems.value = deps.menuItem.subMenu
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_fuel, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        updateNavigationVisibility()
        // The observer calls requireView() even though the view is only inflated further down;
        // this works because LiveData delivers values only once viewLifecycleOwner is started,
        // which is after onCreateView has returned the view.
        viewModel.subMenuItems.observe(viewLifecycleOwner) { gridMenuItems ->
            // Animate the grid only when it is filled for the first time
            val isFirstLoad = mAdapter.itemCount == 0
            mAdapter.submitItems(gridMenuItems)
            if (isFirstLoad) {
                requireView().findViewById<RecyclerView>(R.id.recyclerViewGridItems)
                    .runLayoutAnimation(R.anim.layout_animation_fall_down)
            }
        }
        // Only content that getContentIfNotHandled still returns is handed to handleParameters; a
        // null result is skipped.
        viewModel.getNavigationEvents().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { handleParameters(it) }
        }
        mView = inflater.inflate(R.layout.fragment_grid_menu_fuel, container, false)
        return mView
    }

    override fun handleParameters(parameters: NavigationEvent) {
        if (parameters is NavigateDownEvent<*>) {
            // Writes a Crashlytics breadcrumb of four pipe-separated fields: screen name, the
            // result of enclosingMethodName, the event's class name (empty when it has none) and
            // the event's string form.
            FirebaseCrashlytics.getInstance().log(
                String.format(
                    "%s | %s | %s | %s",
                    "FuelGridMenuFragment",
                    enclosingMethodName {},
                    parameters::class.simpleName ?: "",
                    "parameters = $parameters"
                )
            )
            // Picks directions by destination id; destinations whose action takes dependencies get
            // them serialized to JSON, while the dev info, transactions and postman mocks actions
            // take only the title, and any other id gives null directions.
            val directions = when (parameters.destinationId) {
                R.id.nav_fragment_grid_menu -> {
                    val title = parameters.title
                    val dependenciesString = Gson().toJson(parameters.dependencies)
                    NavActions.Fuel2ToGridMenu(title, dependenciesString)
                }
                R.id.nav_fragment_web -> {
                    val title = parameters.title
                    val dependenciesString = Gson().toJson(parameters.dependencies)
                    NavActions.Fuel2ToWebview(title, dependenciesString)
                }
                R.id.nav_fragment_dev_info -> {
                    val title = parameters.title
                    NavActions.Fuel2ToDevInfo(title)
                }
                R.id.nav_fragment_custom_tile_web -> {
                    val title = parameters.title
                    val dependenciesString = Gson().toJson(parameters.dependencies)
                    NavActions.Fuel2ToCustomTileWebview(title, dependenciesString)
                }
                R.id.nav_fragment_benefit_web -> {
                    val title = parameters.title
                    val dependenciesString = Gson().toJson(parameters.dependencies)
                    NavActions.Fuel2ToBenefitWeb(title, dependenciesString)
                }
                R.id.nav_fragment_fuel_transactions -> {
                    val title = parameters.title
                    NavActions.Fuel2ToTransactions(title)
                }
                R.id.nav_fragment_postman_mocks -> {
                    val title = parameters.title
                    NavActions.Fuel2ToPostmanMocks(title)
                }
                R.id.nav_fragment_plaid -> {
                    // The plaid destination ignores the event's own dependencies and builds new
                    // ones from the current account's institutionId, using an empty string when no
                    // account info has arrived yet.
                    val json = Gson().toJson(
                        PlaidFragmentDependencies(
                            viewModel.accountInfo.value?.institutionId ?: ""
                        )
                    )
                    NavActions.Fuel2ToPlaidFragment(json)
                }
                else -> null
            }
            navigateWithDirections(parameters, directions)
        } else {
            // Any event that is not a NavigateDownEvent is handled by the base class.
            super.handleParameters(parameters)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Reads the name of the method enclosing an anonymous object, which is the name used as
        // the third field of the click breadcrumbs below.
        val simpleName = object {}.javaClass.enclosingMethod?.name ?: ""
        return when (item.itemId) {
            R.id.action_view_dev_info -> {
                FirebaseCrashlytics.getInstance().log(
                    String.format("%s | %s | %s | %s", "FuelGridMenuFragment", "User Clicked", simpleName, item.toString())
                )
                // The dev info screen is reached only when appContext.isQa() returns true;
                // otherwise a non-fatal exception is recorded in Crashlytics and nothing opens,
                // but the click is still consumed by returning true.
                when (appContext.isQa()) {
                    true -> {
                        val event = viewModel.menuUtil.createItemAction(R.string.grid_item_dev_info, item.title.toString())
                        // Only a result that is a NavigationEvent is posted; any other kind of
                        // result from createItemAction is dropped.
                        if (event is NavigationEvent) {
                            viewModel.navigationEvents.value = Resource(event)
                        }
                    }
                    else -> {
                        val exception: Exception = Exception("User attempted to access DEV menu options from an unauthorized app")
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }
                }
                return true
            }
            R.id.action_view_postman_mocks -> {
                FirebaseCrashlytics.getInstance().log(
                    String.format("%s | %s | %s | %s", "FuelGridMenuFragment", "User Clicked", simpleName, item.toString())
                )
                // Same gate as the dev info action: postman mocks open only when isQa() is true,
                // and other builds record a non-fatal exception instead.
                when (appContext.isQa()) {
                    true -> {
                        val event = viewModel.menuUtil.createItemAction(R.string.grid_item_postman_mocks, item.title.toString())
                        if (event is NavigationEvent) {
                            viewModel.navigationEvents.value = Resource(event)
                        }
                    }
                    else -> {
                        val exception: Exception = Exception("User attempted to access DEV menu options from an unauthorized app")
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }
                }
                return true
            }

            R.id.action_deactivate_all -> {
                FirebaseCrashlytics.getInstance().log(
                    String.format("%s | %s | %s | %s", "FuelGridMenuFragment", "User Clicked", simpleName, item.toString())
                )

                // Sales demo accounts may not change the fuel activation
                val email = settings.getString("CURRENT_USER_EMAIL", null)
                // Builds the string list of every DemoAccount whose team is Team.SALES; a null
                // stored email never matches it, so a user with no stored email goes on to the
                // dialog.
                val salesEmails = DemoAccount.values().filter { it.team == Team.SALES }.map { getString(it.u) }
                if (salesEmails.contains(email)) {
                    handleParameters(ToastParameters("This action is not permitted for this user"))
                    return true
                }
                // Inside run, this is the view model, so the delete action receives it and runs
                // only when the positive button of the dialog is pressed.
                viewModel.run {
                    navigationEvents.value = Resource(
                        AlertDialogEvent(
                            messageResource = R.string.dialog_deactivate_fuel_message,
                            titleResource = R.string.dialog_deactivate_fuel_title,
                            positiveButtonListener = { DeleteFuelAccountAction(this)() },
                            positiveButtonTitleResource = R.string.yes,
                            negativeButtonTitleResource = R.string.no
                        )
                    )
                }
                return true
            }
            R.id.action_deactivate_plaid -> {
                FirebaseCrashlytics.getInstance().log(
                    String.format("%s | %s | %s | %s", "FuelGridMenuFragment", "User Clicked", simpleName, item.toString())
                )

                // Sales demo accounts may not change the fuel activation
                val email = settings.getString("CURRENT_USER_EMAIL", null)
                // Same sales demo check as the deactivate-all action, repeated here for the plaid
                // unlink action.
                val salesEmails = DemoAccount.values().filter { it.team == Team.SALES }.map { getString(it.u) }
                if (salesEmails.contains(email)) {
                    handleParameters(ToastParameters("This action is not permitted for this user"))
                    return true
                }
                viewModel.run {
                    navigationEvents.value = Resource(
                        AlertDialogEvent(
                            messageResource = R.string.dialog_unlink_plaid_message,
                            titleResource = R.string.dialog_unlink_plaid_title,
                            positiveButtonListener = { DeactivateAccountAction(this)() },
                            positiveButtonTitleResource = R.string.yes,
                            negativeButtonTitleResource = R.string.no
                        )
                    )
                }
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.imageViewCircleTop)
            .setColorFilter(uiUtil.getBankColor())
        // Falls back to a default icon address when iconSrc is null or empty; no Picasso callback
        // is passed.
        Picasso.get()
            .load(dependencies.menuItem.iconSrc.orEmpty().ifEmpty { "https://cdn.example/Images/DefaultMerchantLogo/dollar.png" })
            .into(requireView().findViewById<ImageView>(R.id.imageViewIconTop), null)
        requireView().findViewById<ImageView>(R.id.imageViewBanner).setImageResource(dependencies.bannerRes)
        // Enables the CHANGING transition type so that size changes of views inside the container,
        // such as panels fading in, are animated.
        requireView().findViewById<LinearLayout>(R.id.linearLayoutContainer).layoutTransition.enableTransitionType(
            LayoutTransition.CHANGING
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerViewGridItems).apply {
            // Three columns, so seven sub-menu items are laid out as rows of 3, 3 and 1.
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@FuelGridMenuFragment.mAdapter
        }

        // Handle the placeholder text
        viewModel.cmsCache.cmsLiveData.observe(viewLifecycleOwner) { cmsData ->
            if (cmsData != null) {
                requireView().findViewById<TextView>(R.id.textViewTopLeftLabel).text =
                    viewModel.cmsCache.getCmsText(FuelRewardPageSource.Companion.FuelPageText.InitialScreenAltIdLabel)
                requireView().findViewById<TextView>(R.id.textViewTopRightLabel).text =
                    viewModel.cmsCache.getCmsText(FuelRewardPageSource.Companion.FuelPageText.InitialScreenRewardBalanceLabel)
                requireView().findViewById<TextView>(R.id.textViewHeader).text =
                    viewModel.cmsCache.getCmsText(FuelRewardPageSource.Companion.FuelPageText.InitialScreenActivationHeading)
                requireView().findViewById<Button>(R.id.btnTapToActivate).text =
                    viewModel.cmsCache.getCmsText(FuelRewardPageSource.Companion.FuelPageText.InitialScreenSubmitButton)
            }
        }

        // Handle the intro screen
        viewModel.introScreen.observe(viewLifecycleOwner) { screen ->
            val introScreen = screen

            // The intro is shown only when its text is non-empty and fuelTermsShown is false; the
            // flag is set before the event is posted, so a later emission does not show it again.
            if (!introScreen.isNullOrEmpty() && session.fuelTermsShown == false) {
                viewModel.session.fuelTermsShown = true

                // Show the intro screen
                viewModel.navigationEvents.value = introScreen.let { text ->
                    val params = BannerParameters(
                        description = text,
                        url = "",
                        bannerRes = R.drawable.banner_benefits,
                        isModal = true
                    )
                    // Goes through the navigation observer into handleParameters, which opens the
                    // custom tile web screen as a modal sliding in from the bottom.
                    val event = NavigateDownEvent(
                        title = "",
                        dependencies = params,
                        destinationId = R.id.nav_fragment_custom_tile_web,
                        enterAnim = R.anim.item_animation_enter_from_bottom,
                        popExitAnim = R.anim.item_animation_exit_to_bottom,
                    )
                    Resource(event)
                }
            }
        }

        // Handle the different usecases for each viewState
        viewModel.activationState.observe(viewLifecycleOwner) { viewState ->
            val gridItems = requireView().findViewById<RecyclerView>(R.id.recyclerViewGridItems)
            // The three included panels are toggled per state below, while the grid fades in for
            // every state.
            val loadingData = requireView().findViewById<View>(R.id.include_loading_data)
            val topData = requireView().findViewById<View>(R.id.include_top_data)
            val fuelActivate = requireView().findViewById<View>(R.id.include_fuel_activate)
            // Branches follow the declaration order of the activation states
            when (viewState.ordinal) {
                // Example: ordinal 1 shows only the activation form next to the grid, and ordinal
                // 3 shows the top data panel with no loading panel; a reordering of the state enum
                // would change which panels each state shows.
                0 -> {
                    gridItems.fadeIn()
                    loadingData.fadeIn()
                    topData.visibility = View.GONE
                    fuelActivate.visibility = View.GONE
                }
                1 -> {
                    gridItems.fadeIn()
                    loadingData.visibility = View.GONE
                    topData.visibility = View.GONE
                    fuelActivate.fadeIn()
                }
                2 -> {
                    gridItems.fadeIn()
                    loadingData.fadeIn()
                    topData.visibility = View.GONE
                    fuelActivate.visibility = View.GONE
                }
                3 -> {
                    gridItems.fadeIn()
                    loadingData.visibility = View.GONE
                    topData.fadeIn()
                    fuelActivate.visibility = View.GONE
                }
                4 -> {
                    gridItems.fadeIn()
                    loadingData.fadeIn()
                    topData.fadeIn()
                    fuelActivate.visibility = View.GONE
                }
                5 -> {
                    gridItems.fadeIn()
                    loadingData.visibility = View.GONE
                    topData.fadeIn()
                    fuelActivate.visibility = View.GONE
                }
                6 -> {
                    gridItems.fadeIn()
                    loadingData.fadeIn()
                    topData.visibility = View.GONE
                    fuelActivate.visibility = View.GONE
                }
            }
        }

        // Handle altID and phone number data
        viewModel.accountInfo.observe(viewLifecycleOwner) { accountInfo ->
            if (accountInfo.userState != PlaidActivationState.NotActivated.apiValue) {
                // An activated user gets the alt id in the top-left panel; a user whose state
                // equals the NotActivated apiValue instead gets the activation form's phone field
                // prefilled.
                requireView().findViewById<TextView>(R.id.textViewTopLeftData).text =
                    accountInfo.altId
            } else {
                // A stored phone number equal to the text "null", in any letter case, is treated
                // as missing, so "NULL" leaves the field empty.
                val phoneNumber = session.currentUser.contact?.phoneNumber?.let {
                    if (!it.equals("null", true)) { it } else { "" }
                } ?: ""
                requireView().findViewById<EditText>(R.id.editTextPhone).setText(phoneNumber)
            }
            // Invalidation makes onPrepareOptionsMenu run again with the new userState.
            activity?.invalidateOptionsMenu()
        }

        // Handle rewards data
        viewModel.accountBalance.observe(viewLifecycleOwner) { accountBalance ->
            requireView().findViewById<TextView>(R.id.textViewTopRightData).text =
                accountBalance.orEmpty().ifEmpty { getString(R.string.empty_text_placeholder) }
        }

        requireView().findViewById<Button>(R.id.btnTapToActivate).setOnClickListener {
            val userPhone = requireView().findViewById<EditText>(R.id.editTextPhone).text.toString()
            val termsAccepted = requireView().findViewById<SwitchCompat>(R.id.switchTermsAgreement).isChecked
            // Checks the length only: a 9-character entry shows the 10-digit alert, and the terms
            // switch is checked only after the length passes.
            if (userPhone.length != 10) {
                viewModel.navigationEvents.value =
                    Resource(AlertDialogEvent(messageResource = R.string.message_phone_number_must_be_10_digits))
            } else if (!termsAccepted) {
                viewModel.navigationEvents.value =
                    Resource(AlertDialogEvent(messageResource = R.string.dialog_fuel_activate_please_accept_terms))
            } else {
                // The activating state is set before the request starts, so the activationState
                // observer switches the panels first.
                viewModel.activationState.value = FuelGridMenuViewModel.Companion.ActivationState.ActivatingWithExcentus
                // With userState cleared, the next onPrepareOptionsMenu call falls into its else
                // branch and hides the fuel options.
                viewModel.accountInfo.value?.userState = null
                viewModel.activateFuelService.activateFuelWithGalneVio(UserPhoneData(userPhone))
                // Remember the phone number used for the activation
                val user = viewModel.session.currentUser
                // If the user has no contact object, the number is not stored, but the session is
                // still saved.
                user.contact?.phoneNumber = userPhone
                viewModel.session.save()
            }
        }

        requireView().findViewById<TextView>(R.id.textViewTermsAgreementLabel).setOnClickListener {
            // The terms text is read from the CMS cache at tap time and opened on the custom tile
            // web screen, with default animations and no modal flag.
            val terms = viewModel.cmsCache.getCmsText(FuelRewardPageSource.Companion.FuelPageText.FuelTermsAndConditions)
            val params = BannerParameters(
                title = "Terms and Conditions",
                description = terms,
                url = "",
                bannerRes = R.drawable.banner_benefits
            )
            viewModel.navigationEvents.value = Resource(
                NavigateDownEvent(
                    title = "Terms and Conditions",
                    dependencies = params,
                    destinationId = R.id.nav_fragment_custom_tile_web,
                )
            )
        }

        // Called after every observer above is registered, so the states it produces are shown.
        viewModel.refreshFuelState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemClick(item: GridMenuItem) {
        // The tile built by menuUtil for the tapped item is posted as an event and reaches
        // handleParameters through the navigation observer.
        viewModel.navigationEvents.value = Resource(viewModel.menuUtil.createTile(item))
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // userState is null before account info arrives and after an activation request starts,
        // and in that case the fuel options are hidden.
        val userState = viewModel.accountInfo.value?.userState

        // The fuel_options entry shows for either of the two activated states; only
        // ExcentusAndPlaidAreActivated also shows the plaid deactivate action, and every other
        // value hides the entry.
        menu.findItem(R.id.fuel_options).isVisible = when {
            userState == PlaidActivationState.ExcentusAndPlaidAreActivated.apiValue -> {
                menu.findItem(R.id.action_deactivate_plaid).isVisible = true
                true
            }
            userState == PlaidActivationState.ExcentusActivatedAndPlaidNotActivated.apiValue -> {
                menu.findItem(R.id.action_deactivate_plaid).isVisible = false
                true
            }
            else -> {
                false
            }
        }
    }
}
