/*
 * Shows a five-page swipeable introduction before login, with a tab indicator tied to the pager
 * and a button that leaves it. The pager adapter is built once in onCreate; it inflates one slide
 * layout per position and records each view in layoutViews, which onViewCreated allocates with
 * five slots. A scroll listener picks the logo image from a string-resource flag and the app
 * package name. Pressing get started stores a shownIntro flag and posts a navigation event to
 * login, which the observer set up in onViewCreated hands to handleParameters.
 */
package com.galnevio.features.unauthenticated.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.GalneVio.R
import com.google.android.material.tabs.TabLayout
import unnamed.BaseFragment
import unnamed.Event
import unnamed.IntroViewModel
import unnamed.NavigateParameters as NavigationDestination

class IntroFragment : BaseFragment(), View.OnClickListener {
    private lateinit var mView: View
    private lateinit var layoutViews: Array<View?>
    private lateinit var introPagerAdapter: IntroPagerAdapter
    /**
     * The ViewModel is scoped to this fragment and is built through modelFactory.
     */
    private val viewModel: IntroViewModel by viewModels { modelFactory }

    override val isBottomNavVisible: Boolean get() {
        return false
    }

    override val isNavigationVisible: Boolean get() {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //hide the actionbar and bottomnav
        updateNavigationVisibility()
        mView = inflater.inflate(R.layout.fragment_intro, container, false)
        return mView
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Because the adapter is made here rather than in onViewCreated, a recreated view gets
        // this same adapter instance attached again.
        introPagerAdapter = IntroPagerAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Parameters reach handleParameters only when getContentIfNotHandled returns non-null.
        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { params -> handleParameters(params) }
        }

        requireView().findViewById<ViewPager>(R.id.introViewPager).adapter = introPagerAdapter
        // Passing true makes the tabs rebuild whenever the adapter reports a data change, so the
        // dots track pageCount.
        requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(view.findViewById(R.id.introViewPager), true)

        //all our views
        layoutViews = arrayOfNulls(5)
        requireView().findViewById<ViewPager>(R.id.introViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            //branded builds share one logo, all others show the default black logo
            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            // Position is the leftmost page in view, so the logo is set only during drags between
            // page 0 and page 1.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (position == 0) {
                    // The three checks are tried in order and any match gives the same image; the
                    // flag comparison ignores case.
                    val instance = if (resources.getString(R.string.isWhiteLabel).equals("true", ignoreCase = true)) {
                        2131230854
                    } else if (requireContext().packageName.equals("com.GalneVio.MyPerksNow", ignoreCase = true)) {
                        2131230854
                    } else if (requireContext().packageName.equals("com.GalneVio.SCPartnerPerks", ignoreCase = true)) {
                        2131230854
                    } else {
                        R.drawable.intro_galnevio_logo_black
                    }

                    requireView().findViewById<ImageView>(R.id.bzLogo).setImageResource(instance)
                }
            }
        })

        requireView().findViewById<Button>(R.id.buttonGetStarted).setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        // Only the get-started button has this fragment as its listener, so any other view passed
        // in does nothing.
        if (v == requireView().findViewById<Button>(R.id.buttonGetStarted)) {
            // The flag is written with apply, which returns before the write reaches disk, and is
            // queued before the navigation event is posted.
            viewModel.preferences.edit().putBoolean("shownIntro", true).apply()
            viewModel.navigationEvents.value = Event(NavigationDestination(R.id.nav_fragment_login))
        }
    }

    //page adapter for intro slides
    inner class IntroPagerAdapter : PagerAdapter() {

        /**
         * getCount reads this field on every call, so the page count can change while the pager is
         * attached.
         */
        var pageCount = 5
        override fun getCount() = pageCount
        /**
         * instantiateItem returns the page view itself as its key, so an identity check is enough.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Positions 4 and above all fall through to the fifth slide.
            val myView = when (position) {
                0 -> layoutInflater.inflate(R.layout.fragment_intro_slide_1, null)
                1 -> layoutInflater.inflate(R.layout.fragment_intro_slide_2, null)
                2 -> layoutInflater.inflate(R.layout.fragment_intro_slide_3, null)
                3 -> layoutInflater.inflate(R.layout.fragment_intro_slide_4, null)
                else -> layoutInflater.inflate(R.layout.fragment_intro_slide_5, null)
            }

            container.addView(myView)
            layoutViews[position] = myView
            return myView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as RelativeLayout)

        }
    }
}
