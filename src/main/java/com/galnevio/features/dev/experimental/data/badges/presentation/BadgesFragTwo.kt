/*
 * Shows a vertically scrolling badge list from the fragment_badge_list2 layout. The adapter is
 * created once in onCreate, the view is inflated in onCreateView, and the RecyclerView is wired to
 * that adapter in onViewCreated. The view model is obtained lazily through modelFactory, and no
 * call in this class gives data to the adapter.
 */
package com.galnevio.features.dev.experimental.data.badges.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.GalneVio.R
import unnamed.BadgeListViewModel
import unnamed.BadgesAdapter
import unnamed.BaseFragment

class BadgesFragTwo :

    BaseFragment()
{

    val layoutId: Int = R.layout.fragment_badge_list2



    /**
     * The viewModels delegate builds the model on first access using the factory from modelFactory
     * and scopes it to this fragment.
     */
    val viewModel by viewModels<BadgeListViewModel> { modelFactory }


    lateinit var rootView: View

    lateinit var badgesAdapter: BadgesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        // Built in onCreate rather than with the view, so one adapter instance is reattached to
        // each newly created RecyclerView.
        badgesAdapter = BadgesAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        updateNavigationVisibility()
        // Passing false for attachToRoot lets the fragment manager add the view to the container
        // itself.
        rootView = inflater.inflate(layoutId, container, false)

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()


    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val badgeListView = requireView().findViewById<RecyclerView>(R.id.badgeList)

        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        badgeListView.layoutManager = linearLayoutManager
        badgeListView.adapter = badgesAdapter



    }



    companion object  {


    }

}
