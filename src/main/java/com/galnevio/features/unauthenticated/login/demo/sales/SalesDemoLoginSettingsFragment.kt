/*
 * Lets the user choose the demo account used by the sales demo login and stores the choice as an
 * integer id under DEMO_LOGIN_ACCOUNT_SETTING in settings. Each time the environments LiveData
 * emits, the spinner gets a new adapter holding that list and a new listener. The spinner
 * preselects the entry for the enum constant whose id matches the stored one. The listener writes
 * the newly picked item's id back.
 */
package com.galnevio.features.unauthenticated.login.demo.sales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.viewModels
import com.GalneVio.R
import unnamed.BaseFragment
import unnamed.DemoAccount
import unnamed.EnvironmentViewModel

class SalesDemoLoginSettingsFragment : BaseFragment() {
    private lateinit var mView: View
    private val viewModel: EnvironmentViewModel by viewModels { modelFactory }

    override val isBottomNavVisible: Boolean get() {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //hide the actionbar and bottomnav
        updateNavigationVisibility()
        mView = inflater.inflate(R.layout.fragment_sales_demo_login_settings, container, false)
        return mView
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //subscribe to load environments
        viewModel.environments.observe(viewLifecycleOwner, { environments ->

            //get the last logged in demo account setting
            val lastDemoAccount = enumValues<DemoAccount>().firstOrNull {
                // The setting is read afresh for each constant; with nothing stored, the default 0
                // matches the constant with id 0, or none at all.
                it.id == settings.getInt("DEMO_LOGIN_ACCOUNT_SETTING", 0)
            }

            //populate the spinner
            val arrayAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, environments)
            requireView().findViewById<Spinner>(R.id.spinnerDemoUserLoginAccount).apply {
                adapter = arrayAdapter
                setSelection(arrayAdapter.getPosition(lastDemoAccount))
                // A Spinner reports its initial selection to this listener after layout, so the
                // comparison below stops that first callback from rewriting the stored value.
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    //remember the chosen demo account
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        val selected = arrayAdapter.getItem(position)
                        // Writes only when the pick differs from the account currently stored.
                        if (selected != null && selected.id != settings.getInt("DEMO_LOGIN_ACCOUNT_SETTING", 0)) {
                            // apply returns before the value reaches disk, so the next read of
                            // settings already sees the new id.
                            settings.edit().putInt("DEMO_LOGIN_ACCOUNT_SETTING", selected.id).apply()
                        }
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }

            }
        })
    }

    companion object
}
