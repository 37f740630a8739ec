/*
 * Shows a developer screen listing mock settings held by PostmanMocksVm, with a button that resets
 * them to defaults. onCreate subscribes to the view model's loading state, mock list and parameter
 * events, then creates the adapter; LiveData delivers values only once the fragment is started, so
 * the list observer never runs before the adapter exists. onViewCreated attaches that adapter to
 * the RecyclerView. saveMock writes a changed mock to the repository map, shared preferences and
 * the current list, while the reset button clears the stored mocks and republishes the defaults.
 */
package com.galnevio.features.dev.postman

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.GalneVio.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import unnamed.BaseFragment
import unnamed.ErrorType
import androidx.recyclerview.widget.DividerItemDecoration
import unnamed.PostmanMock
import unnamed.PostmanMocksAdapter
import unnamed.PostmanMocksVm
import unnamed.RefreshType
import unnamed.enclosingMethodName as actionName

class PostmanMocksFragment : BaseFragment(), View.OnClickListener {

    private val viewModel: PostmanMocksVm by viewModels { modelFactory }

    lateinit var postmanMocksAdapter: PostmanMocksAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)

        // Only the dev or prod switcher application ids may open this screen
        if (!"com.GalneVio".equals("com.GalneVio.DevSwitcher", ignoreCase = true) &&
            !"com.GalneVio".equals("com.GalneVio.ProdSwitcher", ignoreCase = true)
        ) {
            throw Exception("Access Denied. Build Config and/or App Version Not Permitted to access this feature")
        }

        // Observers are bound to the fragment, not its view, so they can fire while no view
        // exists; showView's view?. calls then do nothing.
        viewModel.loadingState.observe(this, Observer { viewToShowInt ->
            showView(viewToShowInt)
        })

        viewModel.mocks.observe(this, Observer { items ->
            postmanMocksAdapter.mocks = items
            postmanMocksAdapter.notifyDataSetChanged()
        })

        // Content is handled only when getContentIfNotHandled returns non-null.
        viewModel.parameterEvents().observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let { handleParameters(it) }
        })

        // The adapter gets this fragment as its second argument.
        postmanMocksAdapter = PostmanMocksAdapter(requireContext(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        updateNavigationVisibility()
        return inflater.inflate(R.layout.fragment_postman_mocks_list, container, false)
    }

    /**
     * Sets up the mocks list and the reset button, taking care of preparing the item divider
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.postmanMockSettingsList).apply {
            adapter = postmanMocksAdapter
            setHasFixedSize(true) // Size of RV will not change in the layout
            layoutManager = LinearLayoutManager(context)

        }
        requireView().findViewById<Button>(R.id.buttonResetAll).setOnClickListener(this)

        // Set the divider item decoration for use at the bottom of each item type in the list.
        requireView().findViewById<RecyclerView>(R.id.postmanMockSettingsList).addItemDecoration(DividerItemDecoration(requireView().findViewById<RecyclerView>(R.id.postmanMockSettingsList).context, 1))

    }

    /**
     * Shows the loading view (0), the mocks list (1) or the try again view (2)
     *
     * @param viewToShow
     */
    private fun showView(viewToShow: Int) {
        // Hides every part first, so each case only has to reveal its own parts; e.g. 2 ends with
        // only the try-again view shown.
        view?.findViewById<View>(R.id.include_loading_data)?.visibility = View.INVISIBLE
        view?.findViewById<View>(R.id.include_try_again_later)?.visibility = View.INVISIBLE
        view?.findViewById<RecyclerView>(R.id.postmanMockSettingsList)?.visibility = View.INVISIBLE
        view?.findViewById<Button>(R.id.buttonResetAll)?.visibility = View.INVISIBLE

        when (viewToShow) {
            0 -> {
                view?.findViewById<View>(R.id.include_loading_data)?.visibility = View.VISIBLE
                view?.findViewById<Button>(R.id.buttonResetAll)?.visibility = View.VISIBLE
            }
            1 -> {
                view?.findViewById<RecyclerView>(R.id.postmanMockSettingsList)?.visibility = View.VISIBLE
                view?.findViewById<Button>(R.id.buttonResetAll)?.visibility = View.VISIBLE
            }
            2 -> {
                view?.findViewById<Button>(R.id.buttonResetAll)?.visibility = View.INVISIBLE
                view?.findViewById<View>(R.id.include_try_again_later)?.visibility = View.VISIBLE
            }
            else -> {
                val reason = "$viewToShow was not an acceptable value for showView"
                // Out-of-range values are recorded without crashing and leave everything hidden.
                FirebaseCrashlytics.getInstance().recordException(AssertionError(reason))
            }
        }
    }

    /**
     * Saves mocks to both local and state storage
     *
     * @param newMock
     */
    fun saveMock(newMock: PostmanMock) {
        val postmanRepo = viewModel.postmanRepo
        // Keyed by method name, so a mock for an existing method replaces the old one.
        postmanRepo.mocks.map[newMock.methodName] = newMock
        // Stores the whole mocks object as one JSON string under a single key; apply() writes to
        // disk asynchronously.
        postmanRepo.sharedPreferences.edit()
            .putString("POSTMAN_MOCKS_PREFS_KEY", Gson().toJson(postmanRepo.mocks)).apply()

        // Changes the matching list item in place without setting a new value, so the list
        // observer is not triggered by this step.
        viewModel.mocks.value?.find { it.methodName == newMock.methodName }?.apply {
            mockResponseName = newMock.mockResponseName
            isActive = newMock.isActive
        }
    }

    /**
     * Handles clicks on the reset button, restoring the default mocks.
     */
    override fun onClick(v: View?) {
        if (v == view?.findViewById<Button>(R.id.buttonResetAll)) {
            val postmanRepo = viewModel.postmanRepo
            // Removing the stored JSON lets later loads fall back to the defaults.
            postmanRepo.sharedPreferences.edit().remove("POSTMAN_MOCKS_PREFS_KEY").apply()
            postmanRepo.mocks.map = postmanRepo.defaultMockMap()
            // setValue on the main thread dispatches to started observers at once, so the loading
            // view shows, the adapter gets the default list, and then the list view shows, in that
            // order.
            viewModel.loadingState.value = 0
            viewModel.mocks.value = postmanRepo.mocks.map.values.toList()
            viewModel.loadingState.value = 1
        }
    }

    override fun handleParameters(parameters: ErrorType) {
        // Only refresh events are handled here; any other type goes to the base class.
        if (parameters is RefreshType) {
            val category = "POSTMAN_MOCKS_FRAG"
            val action = actionName { }
            val label = parameters::class.simpleName ?: ""
            val value = "parameters = $parameters"
            // Leaves a Crashlytics breadcrumb of category, action, class name and the parameters'
            // string form, joined by " | ".
            FirebaseCrashlytics.getInstance().log(String.format("%s | %s | %s | %s", category, action, label, value))
            // Redraws all rows from the adapter's current data without fetching anything new.
            postmanMocksAdapter.notifyDataSetChanged()
        } else {
            super.handleParameters(parameters)
        }
    }

    companion object
}
