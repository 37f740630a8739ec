/*
 * Drives the home screen: a three-column grid of menu tiles, badge and savings counters, a profile
 * photo and loading or retry panels, all fed by MerchantListViewModel2. onCreate builds the
 * adapter and subscribes to the view model's LiveData, so changes in view state, counts, menu
 * items and navigation events flow back into the views. onResume resets the screen to loading and
 * asks the grid, redemption and badge services for fresh data. Taps on tiles, counters and
 * options-menu items post navigation events or titles to the view model. Its navigation observer
 * routes those events through handleParameters, which maps a destination id to generated
 * directions.
 */
package com.galnevio.features.menu.home.presentation

import android.Manifest
import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.GalneVio.R
import com.galnevio.features.main.presentation.MainActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import de.hdodenhof.circleimageview.CircleImageView
import java.io.File
import kotlinx.android.synthetic.main.fragment_home.*
import unnamed.AlertDialogEvent
import unnamed.BaseFragment
import unnamed.NavigateDownEvent as BenefitListNavigation
import com.squareup.picasso.MemoryPolicy
import unnamed.CameraPermissionListener
import unnamed.DialogOrNavigation
import unnamed.Event
import unnamed.DefaultErrorEvent as GenericErrorDialog
import unnamed.GridAdapter
import unnamed.GridMenuItem
import com.squareup.picasso.Picasso
import unnamed.ImageUriFactory
import unnamed.MerchantListViewModel2
import unnamed.MerchantListViewModel2.Companion.ViewState as ViewToShow
import unnamed.HomeFragmentDirections as NavigationDirections
import unnamed.DialogShowPermissionBlockedErrorEvent as PermissionRationale
import unnamed.SaveProfilePhotoTask
import unnamed.HomeDependencies as SupportDependencies
import unnamed.UserSession
import unnamed.enclosingMethodName
import unnamed.fadeIn
import unnamed.isDevApp
import unnamed.logDebug
import unnamed.navigateSafe as navigateSafely
import unnamed.ApiHelper
import unnamed.runLayoutAnimation

class HomeFragment : BaseFragment(), View.OnClickListener, GridAdapter.OnItemClickListener {

    /**
     * Created through the factory supplied by BaseFragment and scoped to this fragment, so the
     * same instance survives view recreation.
     */
    private val viewModel: MerchantListViewModel2 by viewModels { modelFactory }

    /**
     * Read in onResume for the signed-out flag, so it must be assigned before the fragment
     * resumes.
     */
    lateinit var session: UserSession

    /**
     * Holds the inflated root so loadProfileImage can find the profile view; it is set in
     * onCreateView, and any call before that throws.
     */
    private lateinit var mView: View
    private lateinit var mAdapter: GridAdapter
    /**
     * Directory path ending in a separator, so a file name can be appended directly; it is "" when
     * building the directory failed.
     */
    lateinit var profilePicPath: String

    /**
     * Counts banner taps in dev builds; the second tap navigates and resets it to 0.
     */
    private var bannerTapCount: Int = 0

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed, before it reaches the started state as the Activity Result API requires.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultListener()
    )

    /**
     * Receives the launched activity's result and passes successful ones to SaveProfilePhotoTask;
     * fragment exposes the enclosing HomeFragment to that task.
     */
    inner class ActivityResultListener : ActivityResultCallback<ActivityResult> {
        val fragment: HomeFragment get() = this@HomeFragment

        override fun onActivityResult(result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                // The task runs on a new background thread rather than on the main thread; results
                // other than RESULT_OK are ignored.
                val thread = Thread(
                    SaveProfilePhotoTask(this, result)
                )
                thread.start()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Only called because onCreate sets setHasOptionsMenu(true).
        inflater.inflate(R.menu.menu_home, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before inflation, so the navigation visibility is updated even before this
        // fragment's view exists.
        updateNavigationVisibility()
        mView = inflater.inflate(R.layout.fragment_home, container, false)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Also called on every resume.
        viewModel.navigateToLogin()

        // Enables CHANGING transitions so child size changes, such as counters fading in, animate
        // the container's layout.
        linearLayoutContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // Initialize Grid UI
        recyclerViewGridItems.apply {
            // Three tiles per row.
            layoutManager = GridLayoutManager(context, 3)
            setHasFixedSize(true)
            // mAdapter was already built in onCreate, so items may have been submitted before the
            // list is attached.
            adapter = mAdapter
        }

        // Use the blue "Tap to Retry" background when the stored bank color is the default blue.
        uiUtil.let {
            // The stored value is compared as text against the color resource id, not against a
            // resolved color int.
            val bankId = it.settings.getString("BankColor", "") ?: ""

            val target = when {
                "com.example.rewards".equals("com.example.rewards", ignoreCase = true) -> true
                "com.example.rewards".equals("com.example.rewards.SalesDemo", ignoreCase = true) -> true
                "com.example.rewards".equals("com.example.rewards.DevSwitcher", ignoreCase = true) -> true
                "com.example.rewards".equals("com.example.rewards.prodSwitcher", ignoreCase = true) -> true
                else -> false
            }

            // Both conditions must hold; any other stored BankColor leaves the default button
            // background.
            if (target && (bankId == R.color.galnevioBlue.toString())) {
                btnTapToRetry.setBackgroundResource(R.drawable.rounded_corners_blue)
            }
        }
        // Second check on the resolved bank color int; a when with one branch and no else leaves
        // the background alone for every other color.
        when (uiUtil.getBankColor()) {
            ContextCompat.getColor(requireContext(), R.color.galnevioBlue) -> {
                btnTapToRetry.background = appContext.getDrawable(R.drawable.rounded_corners_blue)
            }
        }

        //set profile image to user profile image
        loadProfileImage()

        //set image border color
        profile_image.borderColor = uiUtil.getBankColor()

        //set plus icon on profile image color
        val iconColor = appContext.getColor(R.color.black)

        // Tints the plus badge from the bank color, with black passed as the third color.
        plus_icon.imageTintList = uiUtil.buildColorStateList(
            uiUtil.getBankColor(),
            uiUtil.getBankColor(),
            iconColor
        )

        //Check view state and Invoke show/hide on elemenets from view state
        showViewState(viewModel.viewState.value ?: ViewToShow.SHOW_LOADING)

        // The current counts are pushed at once for the same reason; null means no data yet, and
        // the counter views are left untouched.
        if (viewModel.totalAmountSaved.value != null) {
            updateSavingsAmount(viewModel.totalAmountSaved.value)
        }
        if (viewModel.badgeCount.value != null) {
            updateBadgesCount(viewModel.badgeCount.value)
        }

        //Set click listeners
        profile_image_container.setOnClickListener(this)
        // The fragment is the single listener; onClick tells the views apart by identity.
        btnTapToRetry.setOnClickListener(this)
        textViewTotalBadges.setOnClickListener(this)
        textViewTotalBadgesLabel.setOnClickListener(this)
        textViewLifetimeSavings.setOnClickListener(this)
        textViewLifetimeSavingsLabel.setOnClickListener(this)
        imageViewBanner.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called.
        setHasOptionsMenu(true)

        // Created here, not in onViewCreated, so it outlives the view and keeps its items across
        // view recreation.
        mAdapter = GridAdapter(
            this,
            appContext,
            uiUtil.getButtonColorStateList()
        )

        // Supplies the customer service phone and email strings to the view model.
        viewModel.dependencies = SupportDependencies(
            getString(R.string.customer_service_phone),
            getString(R.string.customer_service_email)
        )

        //Observers
        viewModel.viewState.observe(this) { viewToShowInt ->
            showViewState(viewToShowInt)
        }
        // Observers use the fragment as lifecycle owner, so they are registered once per fragment
        // rather than once per view.
        viewModel.badgeCount.observe(this) { updateBadgesCount(it) }
        viewModel.totalAmountSaved.observe(this) { updateSavingsAmount(it) }

        logDebug("MerchantListVm", "gridItems: ${viewModel.menuItems}")
        viewModel.menuItems.observe(this) { gridMenuItems ->
            logDebug("HomeFragment", gridMenuItems.toString())
            // Replaces the adapter contents and replays the fall-down animation on every emission,
            // including the empty list set in onResume.
            mAdapter.submitItems(gridMenuItems)

            recyclerViewGridItems.runLayoutAnimation(R.anim.layout_animation_fall_down)
        }
        // getContentIfNotHandled hands each Event out once, so a re-delivered LiveData value does
        // not open the same screen or dialog twice.
        viewModel.navigation.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                handleParameters(it)
            }
        }

        //Get Profile Pic Path
        val context = appContext
        // Built as external files dir + separator + configured folder name + separator, for
        // example "/…/files/Photos/" if the folder name were Photos; mkdirs leaves an existing
        // folder as it is.
        this.profilePicPath = try {
            val profilePicDirectory = context.getExternalFilesDir(null)?.absolutePath +
                    File.separator +
                    context.getString(R.string.external_storage_directory_name) +
                    File.separator

            // Create the storage directory if it does not exist.
            File(profilePicDirectory).mkdirs()

            profilePicDirectory

        } catch (e: Exception) {
            // Any failure is reported to Crashlytics and the path becomes "", so loadProfileImage
            // then looks for the bare file name.
            FirebaseCrashlytics.getInstance().recordException(e)
            ""
        }

        val shortAnimationDuration: Int = resources.getInteger(android.R.integer.config_shortAnimTime)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The anonymous object's enclosing method is onOptionsItemSelected itself, so its name
        // goes into each log line; "" if reflection gives null.
        val optionFunction = object {}.javaClass.enclosingMethod
        val optionFunctionName = optionFunction?.name ?: ""
        when (item.itemId) {

            // Dev-only test screens; in other builds the tap is consumed and nothing happens.
            R.id.action_view_badges_frag_2 -> {
                if (appContext.isDevApp()) {
                    ApiHelper.navigateTo(
                        findNavController(), requireContext(),
                        R.id.nav_fragment_rewards_badges_2,
                        bundleOf("title" to "Badges Test View 2")
                    )
                }
            }

            R.id.action_view_badges_frag_3 -> {
                if (appContext.isDevApp()) {
                    ApiHelper.navigateTo(
                        findNavController(), requireContext(),
                        R.id.nav_fragment_rewards_badges_3,
                        bundleOf("title" to "Badges Test View 3")
                    )
                }
            }

            // Logged as "HomeFragment | User Clicked | <method> | <item title>" before the dev
            // check, so unauthorized taps are logged as well.
            R.id.action_view_postman_mocks -> {
                FirebaseCrashlytics.getInstance().log(
                    String.format(
                        "%s | %s | %s | %s",
                        "HomeFragment",
                        "User Clicked",
                        optionFunctionName,
                        item.title.toString()
                    )
                )

                if (appContext.isDevApp()) {
                    // loadTitle receives the string resource and the shown title; the resulting
                    // navigation comes back through the navigation observer.
                    viewModel.loadTitle(R.string.grid_item_postman_mocks, item.title.toString())
                } else {
                    // Non-dev builds record a non-fatal exception instead of opening the screen.
                    val error = Exception("User attempted to access DEV menu options from an unauthorized app")

                    FirebaseCrashlytics.getInstance().recordException(error)
                }
            }

            R.id.action_view_dev_info -> {
                FirebaseCrashlytics.getInstance().log(
                    String.format(
                        "%s | %s | %s | %s",
                        "HomeFragment",
                        "User Clicked",
                        optionFunctionName,
                        item.title.toString()
                    )
                )

                if (appContext.isDevApp()) {
                    viewModel.loadTitle(R.string.grid_item_dev_info, item.title.toString())
                } else {
                    val error = Exception("User attempted to access DEV menu options from an unauthorized app")

                    FirebaseCrashlytics.getInstance().recordException(error)
                }
            }

            R.id.action_view_privacy_policy -> {
                FirebaseCrashlytics.getInstance().log(
                    String.format(
                        "%s | %s | %s | %s",
                        "HomeFragment",
                        "User Clicked",
                        optionFunctionName,
                        item.title.toString()
                    )
                )

                viewModel.loadTitle(R.string.privacy_policy, item.title.toString())
            }

            R.id.action_view_launch_main_app -> {
                if (appContext.isDevApp()) {
                    // Opens the installed rewards app if the package manager has a launch intent,
                    // otherwise a market details page for that package.
                    val launchIntent = context?.packageManager?.getLaunchIntentForPackage("com.example.rewards")
                        ?: Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse("market://details?id=com.example.rewards")
                        }

                    launchIntent.apply {
                        // NEW_TASK lets the other app start in its own task.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }.also {
                        context?.startActivity(it)
                    }
                }
            }

            R.id.action_app_settings -> {
                FirebaseCrashlytics.getInstance().log(
                    String.format(
                        "%s | %s | %s | %s",
                        "HomeFragment",
                        "User Clicked",
                        optionFunctionName,
                        item.title.toString()
                    )
                )

                viewModel.loadTitle(
                    R.string.grid_item_manage_notifications,
                    item.title.toString()
                )
            }

            R.id.action_sign_out -> {
                FirebaseCrashlytics.getInstance().log(
                    String.format(
                        "%s | %s | %s | %s",
                        "HomeFragment",
                        "User Clicked",
                        optionFunctionName,
                        item.title.toString()
                    )
                )

                viewModel.loadTitle(R.string.sign_out, item.title.toString())
            }

            else -> return super.onOptionsItemSelected(item)
        }
        // Every listed id returns true even when its dev check fails, so the tap is always
        // consumed; unknown ids go to the superclass.
        return true
    }

    override fun onResume() {
        super.onResume()

        // Rebuilt on every resume so the tiles follow the current bank color.
        mAdapter.colorStateList = uiUtil.getButtonColorStateList()

        viewModel.run {
            navigateToLogin()

            // The order matters: show loading and clear the grid before the services are asked for
            // data, so stale tiles never appear next to the spinner.
            updateView(ViewToShow.SHOW_LOADING, ArrayList())
            menuItems.value = emptyList()
            gridMenuService.getGridMenuItems()
            redemptionService.getRedemptionHistory(null, null)
            badgesService.getRewardsBadges()
        }

        // The disclaimer shows only to signed-in users, because a missing SignedOut key counts as
        // signed out, and only until the shown flag is set.
        if (!session.preferences.getBoolean("SignedOut", true) &&
            !settings.getBoolean("LOCATION_SERVICES_DISCLAIMER_HAS_BEEN_SHOWN", false)
        ) {
            // The flag is written only in onDismiss, so each resume shows the dialog again until
            // it is dismissed.
            handleParameters(
                parameters = AlertDialogEvent(
                    message = getString(R.string.location_services_permission_disclaimer, getString(R.string.app_name)),
                    positiveButtonListener = {
                        (activity as MainActivity).requestLocationPermissions()
                    },
                    onDismiss = {
                        settings.edit().putBoolean("LOCATION_SERVICES_DISCLAIMER_HAS_BEEN_SHOWN", true).apply()
                    }
                )
            )
        }

        (activity as MainActivity).run {
            // A pending intent left on MainActivity is read and cleared before it is started, so
            // it launches once even if onResume runs again.
            val lastIntent = this.lastIntent

            this.lastIntent = null

            if (null != lastIntent) {
                this@HomeFragment.startActivity(lastIntent)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Handles only down-navigation events; every other dialog or navigation type goes to the
     * BaseFragment handler.
     */
    override fun handleParameters(parameters: DialogOrNavigation) {
        when (parameters) {
            is BenefitListNavigation<*> -> {
                // Logs the class name of the event and its string form before navigating.
                FirebaseCrashlytics.getInstance().log(
                    String.format(
                        "%s | %s | %s | %s",
                        "HomeFragment",
                        enclosingMethodName {},
                        parameters::class.simpleName ?: "",
                        "parameters = $parameters"
                    )
                )

                // Destinations that take dependencies receive them as a Gson JSON string, since
                // navigation arguments carry text here; title-only destinations drop the
                // dependencies.
                navigateWithDirections(
                    parameters = parameters,
                    navDirections = when (parameters.destinationId) {
                        R.id.nav_fragment_grid_menu -> {
                            NavigationDirections.homeToGridMenuAction(
                                title = parameters.title,
                                dependencies = Gson().toJson(parameters.dependencies)
                            )
                        }

                        R.id.nav_fragment_benefit_web -> {
                            NavigationDirections.homeToBenefitWebAction(
                                title = parameters.title,
                                dependencies = Gson().toJson(parameters.dependencies)
                            )
                        }

                        R.id.nav_fragment_custom_tile_web -> {
                            NavigationDirections.homeMenuToCustomTileWebviewAction(
                                title = parameters.title,
                                dependencies = Gson().toJson(parameters.dependencies)
                            )
                        }

                        R.id.nav_fragment_merchant_list -> {
                            NavigationDirections.homeMenuToBenefitMerchantListAction(
                                title = parameters.title,
                                dependencies = Gson().toJson(parameters.dependencies)
                            )
                        }

                        R.id.nav_fragment_savings_calculator -> {
                            NavigationDirections.homeToSavingsCalculatorAction(
                                title = parameters.title
                            )
                        }

                        R.id.nav_fragment_rewards_badges -> {
                            NavigationDirections.homeToRewardsBadgesAction(
                                title = parameters.title
                            )
                        }

                        R.id.nav_fragment_billshark_grid_menu_fragment -> {
                            NavigationDirections.toBillsharkGridMenuAction(
                                title = parameters.title,
                                dependencies = Gson().toJson(parameters.dependencies)
                            )
                        }

                        R.id.nav_fragment_fuel_grid_menu_fragment -> {
                            NavigationDirections.homeToFuelGridMenuFragmentAction(
                                title = parameters.title,
                                dependencies = Gson().toJson(parameters.dependencies)
                            )
                        }

                        R.id.nav_fragment_dev_info -> {
                            NavigationDirections.homeToDevInfoAction(
                                title = parameters.title
                            )
                        }

                        R.id.nav_fragment_postman_mocks -> {
                            NavigationDirections.homeToPostmanMocksAction(
                                title = parameters.title
                            )
                        }

                        R.id.nav_fragment_app_settings -> {
                            NavigationDirections.homeToAppSettingsAction(
                                title = parameters.title
                            )
                        }

                        R.id.nav_fragment_hotels_web -> {
                            NavigationDirections.homeToHotelsWebAction(
                                title = parameters.title,
                                dependencies = Gson().toJson(parameters.dependencies)
                            )
                        }

                        else -> {
                            // An unknown destination id yields null directions, and that null is
                            // passed on to navigateWithDirections.
                            null
                        }
                    }
                )
            }

            else -> super.handleParameters(parameters)
        }
    }

    fun loadProfileImage() {
        try {
            // Needs mView, so it works only after onCreateView.
            val profileImage = mView.findViewById<CircleImageView>(R.id.profile_image)
            // The fixed file name is appended to profilePicPath, for example
            // "/…/Photos/img_profile.jpg".
            val uri = ImageUriFactory.createUri(4, profilePicPath + "img_profile.jpg")
            // NO_CACHE and NO_STORE skip Picasso's memory cache in both directions; because the
            // path never changes, a cached bitmap would hide a newer file at that path. The
            // default picture shows while loading.
            Picasso.get()
                .load(uri)
                .fit()
                .centerCrop()
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .placeholder(R.drawable.default_profile_pic)
                .into(profileImage, null)
        } catch (e: Exception) {
            // A failure is reported and the generic error dialog is shown.
            FirebaseCrashlytics.getInstance().recordException(e)
            dialogUtil.show(context, GenericErrorDialog())
        }
    }

    fun updateBadgesCount(earnedBadgesCount: String?) {
        // Null or "" shows the placeholder text; any other value is shown as given.
        textViewTotalBadges.text = if (earnedBadgesCount.isNullOrEmpty()) {
            getString(R.string.empty_text_placeholder)
        } else {
            earnedBadgesCount
        }
        // Fades in only views that are not yet visible, so repeated updates change the text
        // without replaying the animation.
        if (textViewTotalBadges.visibility != View.VISIBLE) {
            textViewTotalBadges.fadeIn()
        }
        if (textViewTotalBadgesLabel.visibility != View.VISIBLE) {
            textViewTotalBadgesLabel.fadeIn()
        }
    }

    fun updateSavingsAmount(savingsAmount: String?) {
        // A value like "12.50" is put into the dollar-sign format string; null or "" shows the
        // placeholder.
        textViewLifetimeSavings.text = if (!savingsAmount.isNullOrEmpty()) {
            getString(R.string.dollar_sign_and_value, savingsAmount)
        } else {
            getString(R.string.empty_text_placeholder)
        }
        if (textViewLifetimeSavings.visibility != View.VISIBLE) {
            textViewLifetimeSavings.fadeIn()
        }
        if (textViewLifetimeSavingsLabel.visibility != View.VISIBLE) {
            textViewLifetimeSavingsLabel.fadeIn()
        }
    }

    fun showViewState(viewToShow: ViewToShow) {
        // Both panels are hidden first so at most one is visible; safe calls skip panels whose
        // views are null.
        include_loading_data?.visibility = View.GONE
        include_error_retry?.visibility = View.GONE

        val viewToFadeIn = when (viewToShow) {
            ViewToShow.SHOW_LOADING -> include_loading_data
            // SHOW_NONE leaves both panels hidden, revealing the content.
            ViewToShow.SHOW_NONE -> null
            ViewToShow.SHOW_ERROR -> include_error_retry
        }
        viewToFadeIn?.fadeIn()
    }

    override fun onClick(v: View) {
        when {
            v == btnTapToRetry -> {
                viewModel.run {
                    // Reads the last error code recorded on the view model; a null code takes the
                    // else branch.
                    val errorCode = errorCode

                    FirebaseCrashlytics.getInstance().log(
                        String.format(
                            "%s | %s | %s | %s",
                            "MerchantListVm",
                            "User Clicked",
                            "Tap to Retry",
                            errorCode.toString()
                        )
                    )

                    // Error code 1102 only needs the grid menu reloaded.
                    when (errorCode) {
                        1102 -> {
                            gridMenuService.getGridMenuItems()
                            // Reloads only the grid menu and returns to the loading panel.
                            updateView(ViewToShow.SHOW_LOADING, ArrayList())
                        }
                        else -> navigation.value = Event(GenericErrorDialog())
                    }

                    // Runs for both branches. The code is cleared, so a later tap does not act
                    // on a stale error.
                    this.errorCode = null
                }
            }

            v == profile_image_container -> {
                FirebaseCrashlytics.getInstance().log(
                    String.format(
                        "%s | %s | %s | %s",
                        "HomeFragment",
                        "User Clicked",
                        "profile_image_container",
                        ""
                    )
                )

                // Asks for the camera permission and gives the same text for the rationale and
                // blocked messages; CameraPermissionListener receives the outcome.
                ApiHelper.runWithPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.CAMERA),
                    PermissionRationale(
                        rationaleMessage = "Some features of the application will not function properly without the requested permissions",
                        blockedMessage = "Some features of the application will not function properly without the requested permissions"
                    ),
                    CameraPermissionListener(this)
                )
            }

            // Each counter and its label open the same destination, so tapping either gives the
            // same result.
            v == textViewTotalBadges -> {
                viewModel.loadTitle(R.string.title_rewards, getString(R.string.title_rewards))
            }

            v == textViewTotalBadgesLabel -> {
                viewModel.loadTitle(R.string.title_rewards, getString(R.string.title_rewards))
            }

            v == textViewLifetimeSavings -> {
                viewModel.loadTitle(R.string.title_savings, getString(R.string.title_savings))
            }

            v == textViewLifetimeSavingsLabel -> {
                viewModel.loadTitle(R.string.title_savings, getString(R.string.title_savings))
            }

            // In non-dev builds this condition is false and banner taps do nothing. The count has
            // no timeout, so any two taps count, however far apart.
            v == imageViewBanner && appContext.isDevApp() -> {
                // The second tap on the banner opens the sales demo settings.
                if (bannerTapCount > 0) {
                    bannerTapCount = 0
                    findNavController().navigateSafely(
                        requireContext(),
                        NavigationDirections.homeToSalesDemoBenefitsSettings()
                    )
                } else {
                    bannerTapCount += 1
                }
            }
        }
    }

    override fun onItemClick(item: GridMenuItem) {
        viewModel.run {
            // The tile becomes a navigation event that the observer from onCreate then routes
            // through handleParameters.
            navigation.value = Event(menuUtil.createTile(item))
        }
    }

    companion object
}
