/*
 * Presents the sales demo benefits as checkable rows and saves which rows the user turns off. Menu
 * data from the view model is pushed into the adapter whenever it changes. Each checkbox change
 * edits that data's turned-off id list and writes the list to settings as JSON. The instructions
 * button posts a dialog event into responseState; the dialog's positive button posts a section
 * parameter that the same observer routes to handleParameters, which starts the login navigation.
 */
package com.galnevio.features.account.demo.sales.presentation

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.GalneVio.R
import com.galnevio.features.main.presentation.MainActivity
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_sales_demo_benefit_settings_list.*
import unnamed.AlertDialogEvent
import unnamed.AppSection
import unnamed.AppSectionParameters
import unnamed.BaseFragment
import unnamed.BenefitSettingsAdapter
import unnamed.ErrorType
import unnamed.GridMenuViewModel
import unnamed.NavigateToLogin
import unnamed.Resource
import unnamed.isDevApp as isDemoAccountActive
import unnamed.isDevApp as isSalesDemoMode
import unnamed.runLayoutAnimation

class SalesDemoBenefitSettingsFragment: BaseFragment(),
    BenefitSettingsAdapter.OnItemCheckedListener,
    View.OnClickListener {
    /**
     * Scoped to this fragment and built by modelFactory; it holds both the menu data shown here
     * and the settings this screen writes to.
     */
    private val viewModel: GridMenuViewModel by viewModels { modelFactory }
    private lateinit var mView: View
    private lateinit var mAdapter: BenefitSettingsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Created before any view exists so the menuData observer registered next has an adapter
        // to fill; onViewCreated later attaches it to the list.
        mAdapter = BenefitSettingsAdapter(
            this,
            appContext,
            uiUtil.getButtonColorStateList()
        )
        // Each emission replaces the whole model, redraws every row and replays the fall-down
        // animation.
        viewModel.menuData.observe(this, Observer { model ->
            mAdapter.model = model
            mAdapter.notifyDataSetChanged()
            val recyclerView = recyclerViewGridItems
            recyclerView.runLayoutAnimation(R.anim.layout_animation_fall_down)
        })
        // Only events carrying data are handled; a Resource whose data is null is ignored.
        viewModel.responseState.observe(this, Observer<Resource<ErrorType>> {
            val parameters = it.data
            if (parameters != null) {
                handleParameters(parameters)
            }
        })
    }

    /**
     * Acts only on the login-settings section; other sections are ignored, and every other event
     * type falls back to the base fragment.
     */
    override fun handleParameters(parameters: ErrorType) {
        when (parameters) {
            is AppSectionParameters -> {
                when (parameters.section) {
                    AppSection.SALES_DEMO_LOGIN_ACCOUNT_SETTINGS -> {
                        val context = activity as MainActivity
                        // If neither check holds, pressing the dialog's positive button leads
                        // nowhere.
                        if (context.appContext.isSalesDemoMode() ||
                            context.appContext.isDemoAccountActive()
                        ) {
                            val session = context.session
                            session.execute(
                                NavigateToLogin(context),
                                true
                            )
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                super.handleParameters(parameters = parameters)
            }
        }
    }

    /**
     * Fixed to false, so this screen reports that the bottom navigation is not visible.
     */
    override val isBottomNavVisible: Boolean
        get() = false

    /**
     * Edits the current list in place without posting a new value, so observers are not notified
     * and the rows are not reanimated. Example: with turned-off ids [3], checking item 5 stores
     * "[3,5]"; unchecking 3 then stores "[5]". If menuData has no value yet, nothing is edited and
     * "[]" is written.
     */
    override fun onItemChecked(id: Int, isChecked: Boolean) {
        // A checked item is stored in the list of turned-off items
        if (isChecked) {
            viewModel.menuData.value?.turnedOffMenuItemIds?.add(id)
        } else {
            viewModel.menuData.value?.turnedOffMenuItemIds?.remove(id)
        }

        val turnedOffMenuItemIds = viewModel.menuData.value?.turnedOffMenuItemIds
            ?: ArrayList()
        // apply() commits in the background, so this returns before the value reaches disk.
        viewModel.settings.edit().putString(
            /* key = */ "DEMO_BENEFITS_SETTINGS",
            /* value = */ Gson().toJson(turnedOffMenuItemIds)
        ).apply()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before the layout is inflated.
        updateNavigationVisibility()
        mView = inflater.inflate(R.layout.fragment_sales_demo_benefit_settings_list, container, false)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayout = linearLayoutContainer
        // Also animates size changes of children, not only additions and removals; the container
        // must already have a LayoutTransition, otherwise this call fails.
        linearLayout.layoutTransition.enableTransitionType(
            LayoutTransition.CHANGING
        )
        val recyclerView = recyclerViewGridItems
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = mAdapter
        val buttonInstruction = buttonInstructions
        buttonInstruction.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Compares views by equality, so only the instructions button reacts and any other view is
        // ignored.
        when (v) {
            buttonInstructions -> {
                // The dialog is requested through responseState rather than shown directly, which
                // keeps it on the same event path as the login navigation it can trigger.
                viewModel.responseState.value = Resource(
                    AlertDialogEvent(
                        messageResource = R.string.sales_demo_benefit_settings_message,
                        titleResource = R.string.sales_demo_benefit_settings_title,
                        positiveButtonListener = {
                            viewModel.responseState.value = Resource(
                                AppSectionParameters(AppSection.SALES_DEMO_LOGIN_ACCOUNT_SETTINGS)
                            )
                        },
                        negativeButtonTitleResource = R.string.sales_demo_benefit_settings_negative_button_title,
                        positiveButtonTitleResource = R.string.sales_demo_benefit_settings_positive_button_title
                    )
                )
            }
        }
    }

    companion object {
    }
}
