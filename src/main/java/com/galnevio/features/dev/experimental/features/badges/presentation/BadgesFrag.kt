package com.galnevio.features.dev.experimental.features.badges.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.GalneVio.R
import unnamed.BadgeItem
import unnamed.BadgeListItem
import unnamed.BadgesAdapter
import unnamed.BadgesViewModel
import unnamed.BaseFragment
import unnamed.StateAware
import unnamed.fadeIn

class BadgesFrag :

    BaseFragment()
{

    val layoutId: Int = R.layout.fragment_badge_list2



    val viewModel by viewModels<BadgesViewModel> { modelFactory }


    lateinit var rootView: View

    lateinit var badgesAdapter: BadgesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        badgesAdapter = BadgesAdapter()

        // The fragment is the lifecycle owner, so values arrive only while it is at least STARTED.
        // That is after onViewCreated, so requireView inside showState finds a view.
        viewModel.badgesLiveData.observe(this, object : Observer<StateAware<ArrayList<BadgeListItem<String, BadgeItem>>>> {

            override fun onChanged(value: StateAware<ArrayList<BadgeListItem<String, BadgeItem>>>) {
                when (value.state) {
                    StateAware.Companion.State.LOADING -> {
                        showState(this@BadgesFrag, ViewState.SHOW_LOADING)
                    }
                    StateAware.Companion.State.SUCCESS -> {
                        // A null payload becomes an empty list, so a successful empty result still
                        // shows the header and an empty list rather than the error panel.
                        badgesAdapter.collection = value.data ?: emptyList()
                        showState(this@BadgesFrag, ViewState.SHOW_LIST)

                    }

                    StateAware.Companion.State.FAILURE -> {

                        showState(this@BadgesFrag, ViewState.SHOW_ERROR)
                    }



                }


            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        updateNavigationVisibility()
        rootView = inflater.inflate(layoutId, container, false)

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen requests the list again and passes
        // through LOADING.
        viewModel.fetchBadgeList()


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val badgeListView = requireView().findViewById<RecyclerView>(R.id.badgeList)

        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        badgeListView.layoutManager = linearLayoutManager
        badgeListView.adapter = badgesAdapter



    }

    // Static function inside the companion object



    companion object {
        @JvmStatic
        fun showState(frag: BadgesFrag, viewState: ViewState) {
            // Every panel is hidden first, so only the views for the requested state end up
            // visible. INVISIBLE keeps each panel's layout space, so the layout does not shift
            // between states.
            frag.requireView().findViewById<RecyclerView>(R.id.badgeList)?.visibility = View.INVISIBLE
            frag.requireView().findViewById<View>(R.id.include_loading_data)?.visibility = View.INVISIBLE
            frag.requireView().findViewById<View>(R.id.include_try_again_later)?.visibility = View.INVISIBLE
            frag.requireView().findViewById<TextView>(R.id.badgeListHead)?.visibility = View.INVISIBLE

            when (viewState) {
                ViewState.SHOW_LOADING -> {

                    // Unlike the hiding calls above, these lookups are not null-safe, so the
                    // layout must contain this id.
                    val loadingLayout = frag.requireView().findViewById<View>(R.id.include_loading_data)
                    loadingLayout.fadeIn()

                }
                ViewState.SHOW_ERROR -> {

                    val errorLayout = frag.requireView().findViewById<View>(R.id.include_try_again_later)
                    errorLayout.fadeIn()

                }
                ViewState.SHOW_LIST -> {


                    // The list state reveals two views, the header and the RecyclerView. For
                    // example, SUCCESS with three badges ends with both faded in and both other
                    // panels hidden.
                    val listTextView = frag.requireView().findViewById<TextView>(R.id.badgeListHead)
                    listTextView.fadeIn()

                    val listView = frag.requireView().findViewById<RecyclerView>(R.id.badgeList)
                    listView.fadeIn()

                }

            }

        }

        /**
         * One entry for each StateAware state handled by the observer: LOADING maps to
         * SHOW_LOADING, SUCCESS to SHOW_LIST and FAILURE to SHOW_ERROR.
         */
        enum class ViewState {
            SHOW_LOADING,
            SHOW_LIST,
            SHOW_ERROR
        }

    }

}
