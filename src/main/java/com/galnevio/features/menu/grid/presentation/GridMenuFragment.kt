/*
 * Shows one level of a tile menu as a three-column grid and turns taps on tiles or overflow
 * options into navigation. onCreate parses the JSON menu dependencies from the navigation
 * arguments and seeds the view model's item list with that menu's subMenu. It also observes two
 * LiveData streams: items are pushed into the adapter, and status events are routed through
 * handleParameters. Tile clicks and the two developer menu options all post an Event to
 * statusLiveData, so every navigation starts at that observer. handleParameters maps a
 * NavigateDownEvent's destination id to directions, serializing the dependencies to JSON where the
 * destination takes them.
 */
package com.galnevio.features.menu.grid.presentation

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.GalneVio.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_grid_menu.*
import unnamed.BaseFragment
import unnamed.ErrorType
import unnamed.Event
import unnamed.GridAdapter
import unnamed.GridMenuFragmentArgs
import unnamed.GridMenuItem
import com.squareup.picasso.Picasso
import unnamed.MenuDependencies
import unnamed.MenuDirections
import unnamed.MenuViewModel
import unnamed.MenuViewModelDependencies
import unnamed.NavigateDownEvent
import unnamed.enclosingMethodName as getMethodName
import unnamed.isDevApp
import unnamed.logDebug as logScope
import unnamed.runLayoutAnimation

class GridMenuFragment : BaseFragment(), GridAdapter.OnItemClickListener {

    /**
     * Created lazily on first access with modelFactory as its factory, so modelFactory must be
     * usable by the time onCreate first touches viewModel.
     */
    val viewModel: MenuViewModel by viewModels {
        modelFactory
    }

    /**
     * dependencies in these args is a JSON string, not an object; onCreate turns it back into
     * MenuDependencies.
     */
    val args: GridMenuFragmentArgs by navArgs()

    lateinit var mView: View
    lateinit var dependencies: MenuDependencies

    lateinit var mAdapter: GridAdapter

    /**
     * Only NavigateDownEvent is handled here, and every other event type goes to the base class.
     * Each navigation writes one Crashlytics breadcrumb of the form "GridMenuFragment | action |
     * label | parameters = ...".
     */
    override fun handleParameters(parameters: ErrorType) {
        when (parameters) {
            is NavigateDownEvent<*> -> {
                val action = getMethodName {}
                val label = parameters::class.simpleName.orEmpty()
                FirebaseCrashlytics.getInstance().log(
                    String.format(
                        "%s | %s | %s | %s",
                        "GridMenuFragment",
                        action,
                        label,
                        "parameters = $parameters"
                    )
                )

                // Each known destination id selects one MenuDirections factory. For example,
                // nav_fragment_app_settings yields appSettings with only the title, while
                // nav_fragment_grid_menu also passes the dependencies as JSON, so the pushed
                // screen gets the next menu level.
                val directions = when (parameters.destinationId) {
                    R.id.nav_fragment_app_settings -> {
                        MenuDirections.appSettings(
                            title = parameters.title,
                        )
                    }
                    R.id.nav_fragment_benefit_web -> {
                        // The navigation argument is a string, so the dependencies object is
                        // serialized with Gson here; onCreate performs the reverse fromJson step
                        // for this fragment's own argument.
                        val fragmentDependencies = Gson().toJson(parameters.dependencies)

                        MenuDirections.benefitWeb(
                            title = parameters.title,
                            dependencies = fragmentDependencies
                        )
                    }
                    R.id.nav_fragment_billshark_grid_menu_fragment -> {
                        val fragmentDependencies = Gson().toJson(parameters.dependencies)

                        MenuDirections.billsharkGridMenu(
                            title = parameters.title,
                            dependencies = fragmentDependencies
                        )
                    }
                    R.id.nav_fragment_custom_tile_web -> {
                        val fragmentDependencies = Gson().toJson(parameters.dependencies)

                        MenuDirections.customTileWeb(
                            title = parameters.title,
                            dependencies = fragmentDependencies
                        )
                    }
                    R.id.nav_fragment_dev_info -> {
                        MenuDirections.devInfo(
                            title = parameters.title,
                        )
                    }
                    R.id.nav_fragment_fuel_grid_menu_fragment -> {
                        val fragmentDependencies = Gson().toJson(parameters.dependencies)

                        MenuDirections.fuelGridMenu(
                            title = parameters.title,
                            dependencies = fragmentDependencies
                        )
                    }
                    R.id.nav_fragment_grid_menu -> {
                        val fragmentDependencies = Gson().toJson(parameters.dependencies)

                        MenuDirections.gridMenu(
                            title = parameters.title,
                            dependencies = fragmentDependencies
                        )
                    }
                    R.id.nav_fragment_hotels_web -> {
                        val fragmentDependencies = Gson().toJson(parameters.dependencies)

                        MenuDirections.hotelsWeb(
                            title = parameters.title,
                            dependencies = fragmentDependencies
                        )
                    }
                    R.id.nav_fragment_merchant_list -> {
                        val fragmentDependencies = Gson().toJson(parameters.dependencies)
                        MenuDirections.merchantList(
                            title = parameters.title,
                            dependencies = fragmentDependencies
                        )
                    }
                    R.id.nav_fragment_merchant_referral -> {
                        MenuDirections.merchantReferral(
                            title = parameters.title,
                        )
                    }
                    R.id.nav_fragment_postman_mocks -> {
                        MenuDirections.postmanMocks(
                            title = parameters.title,
                        )
                    }
                    else -> null
                }

                // Any id not listed above leaves directions null, and that null is still passed on
                // together with the event.
                navigateWithDirections(parameters, directions)
            }
            else -> super.handleParameters(parameters = parameters)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment's options menu is not set up and onOptionsItemSelected is
        // never called for the developer options.
        setHasOptionsMenu(true)

        // Gson fills a MenuDependencies from the JSON string; dependencies.menu is read right
        // below and again in onViewCreated.
        dependencies = Gson().fromJson(
            args.dependencies,
            MenuDependencies::class.java
        )

        // Built in onCreate so it already exists when the items observer first fires and when
        // onViewCreated attaches it to the RecyclerView.
        mAdapter = GridAdapter(
            this,
            appContext,
            uiUtil.getButtonColorStateList()
        )

        viewModel.apply {
            val deps = MenuViewModelDependencies(dependencies.menu)
            this.deps = deps
            // Seeding the value before observing means the observer below gets this subMenu list
            // as soon as the fragment becomes active.
            itemsLiveData.value = deps.menu.subMenu

            logScope(message = "gridItems: ${viewModel.itemsLiveData}", tag = "GridMenuViewModel")

            // Observed with the fragment as lifecycle owner, so it only fires once the fragment is
            // started, which comes after onViewCreated has set up the grid. Each new list replaces
            // the adapter's items and replays the fall-down animation.
            itemsLiveData.observe(this@GridMenuFragment) { gridMenuItems ->
                logScope(message = gridMenuItems.toString(), tag = "GridMenuFragment")
                mAdapter.submitItems(
                    gridMenuItems
                )

                recyclerViewGridItems.runLayoutAnimation(R.anim.layout_animation_fall_down)
            }

            // A status event reaches handleParameters only when getContentIfNotHandled yields
            // non-null content.
            statusLiveData.observe(this@GridMenuFragment) {
                it.getContentIfNotHandled()?.let {
                    handleParameters(parameters = it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before inflation on every view creation, including when returning from the back
        // stack.
        updateNavigationVisibility()
        mView = inflater.inflate(R.layout.fragment_grid_menu, container, false)
        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The enclosing method of an anonymous object is this method, so its name becomes the label
        val label = object {}.javaClass.enclosingMethod?.name.orEmpty()
        // This action string is shared by both developer options and appears in their Crashlytics
        // breadcrumbs.
        val action = "User Clicked"

        return when (item.itemId) {
            R.id.action_view_dev_info -> {
                FirebaseCrashlytics.getInstance().log(
                    String.format(
                        "%s | %s | %s | %s",
                        "GridMenuFragment",
                        action,
                        label,
                        item.title.toString()
                    )
                )

                // Navigation is offered only when isDevApp holds. createItemAction may return
                // null, and in that case nothing is posted and no navigation happens.
                if (appContext.isDevApp()) {
                    viewModel.apply {
                        menuUtil.createItemAction(R.string.grid_item_dev_info, item.title.toString())?.let {
                            statusLiveData.value = Event(it)
                        }
                    }
                } else {
                    val message = "User attempted to access DEV menu options from an unauthorized app"

                    // Outside a dev app the tap records a non-fatal exception in Crashlytics
                    // instead of navigating. The item still counts as consumed.
                    FirebaseCrashlytics.getInstance().recordException(Exception(message))
                }

                // The tap is reported as handled whether or not the dev check passed, so the base
                // class never sees this item id.
                true
            }
            R.id.action_view_postman_mocks -> {
                FirebaseCrashlytics.getInstance().log(
                    String.format(
                        "%s | %s | %s | %s",
                        "GridMenuFragment",
                        action,
                        label,
                        item.title.toString()
                    )
                )

                if (appContext.isDevApp()) {
                    viewModel.apply {
                        menuUtil.createItemAction(R.string.grid_item_postman_mocks, item.title.toString())?.let {
                            statusLiveData.value = Event(it)
                        }
                    }
                } else {
                    val message = "User attempted to access DEV menu options from an unauthorized app"
                    FirebaseCrashlytics.getInstance().recordException(Exception(message))
                }

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tints the circle behind the menu icon with the color that uiUtil.getBankColor returns.
        imageViewCircleTop.setColorFilter(uiUtil.getBankColor())
        // takeUnless turns an empty iconSrc into null, so both null and "" fall back to
        // IMAGE_FALLBACK_URI.
        Picasso.get().load(
            dependencies.menu.iconSrc.takeUnless { it.isNullOrEmpty() } ?: IMAGE_FALLBACK_URI
        ).into(imageViewIconTop, null)
        imageViewBanner.setImageResource(dependencies.bannerResId)

        // Animates size changes of the container's children as well as additions and removals.
        linearLayoutContainer.layoutTransition.enableTransitionType(
            LayoutTransition.CHANGING
        )

        recyclerViewGridItems.apply {
            // Three columns, so seven items lay out as rows of 3, 3 and 1.
            layoutManager = GridLayoutManager(context, 3)
            // Declares that the RecyclerView's own size does not depend on how many items the
            // adapter holds.
            setHasFixedSize(true)
            adapter = mAdapter
        }
    }

    // region Event Bindings
    override fun onItemClick(item: GridMenuItem) {
        // A tile tap becomes an Event built by menuUtil.createTile and reaches handleParameters
        // through the statusLiveData observer.
        viewModel.apply {
            statusLiveData.value = Event(menuUtil.createTile(item))
        }
    }
    // endregion

    companion object {
        /**
         * Used when the menu's iconSrc is null or empty.
         */
        private const val IMAGE_FALLBACK_URI = "https://images.example/Images/DefaultMerchantLogo/dollar.png"
    }
}
