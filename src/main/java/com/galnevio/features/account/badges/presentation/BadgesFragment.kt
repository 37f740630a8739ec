/*
 * Fragment showing the reward badges, driven by three LiveData streams from the view model. A
 * display state picks between the loading, error and list views; a result stream passes its
 * payload to handleParameters; and the badge items feed the list adapter. Every resume sets the
 * loading state and asks the badges service to fetch badges again, so the list reloads each time
 * the fragment returns to the foreground.
 */
package com.galnevio.features.account.badges.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.GalneVio.R
import unnamed.BadgeListAdapter
import unnamed.BadgesViewModel2
import unnamed.BaseFragment
import unnamed.fadeIn

/*
 * The Badges fragment that displays the list of rewards badges.
 *
 */
class BadgesFragment : BaseFragment() {

    /**
     * Built through the base class's modelFactory and scoped to this fragment.
     */
    private val viewModel: BadgesViewModel2 by viewModels { modelFactory }
    private lateinit var _v: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // React to LiveData state
        viewModel.displayState.observe(this) { state ->
            // Initially hide all views
            view?.findViewById<ListView?>(R.id.badgeList)?.visibility = View.INVISIBLE
            view?.findViewById<View?>(R.id.include_loading_data)?.visibility = View.INVISIBLE
            view?.findViewById<View?>(R.id.include_try_again_later)?.visibility = View.INVISIBLE
            view?.findViewById<TextView?>(R.id.badgeListHead)?.visibility = View.INVISIBLE

            // Show views based on current state
            when (state!!) {
                BadgesViewModel2.Companion.DisplayState.SHOW_LOADING ->
                    requireView().findViewById<View>(R.id.include_loading_data).fadeIn()
                BadgesViewModel2.Companion.DisplayState.SHOW_ERROR ->
                    requireView().findViewById<View>(R.id.include_try_again_later).fadeIn()
                BadgesViewModel2.Companion.DisplayState.SHOW_LIST -> {
                    // Show badge list
                    requireView().findViewById<TextView>(R.id.badgeListHead).fadeIn()
                    requireView().findViewById<ListView>(R.id.badgeList).fadeIn()
                }
            }
        }

        viewModel.getBadgesResult().observe(this) { resource ->
            val errorType = resource.data
            if (errorType != null) {
                handleParameters(errorType)
            }
        }

        // Items that arrive while the fragment isn't visible are dropped. Otherwise a new adapter
        // replaces the old one on each emission.
        viewModel.badgeItems.observe(this) { items ->
            if (isVisible) {
                requireView().findViewById<ListView>(R.id.badgeList).adapter = BadgeListAdapter(items, appContext)
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        updateNavigationVisibility()

        // The inflated root is kept in _v as well as returned.
        _v = inflater.inflate(R.layout.fragment_badge_list, container, false)
        return _v
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Loading is shown before the request starts, so the loading view is up before any result
        // arrives.
        viewModel.displayState.value = BadgesViewModel2.Companion.DisplayState.SHOW_LOADING
        viewModel.badgesService.getRewardsBadges()
    }
}
