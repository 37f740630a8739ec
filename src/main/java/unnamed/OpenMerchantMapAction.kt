/*
 * Opens the merchant map from the merchant list screen. It asks the hosting activity for location
 * permissions and takes the list items the view model currently holds. When any are present, it
 * sends them as JSON, with the current search coordinates, to the map screen through the
 * fragment's result launcher. Otherwise it shows an error dialog.
 */
package unnamed

import android.content.Intent
import com.galnevio.features.benefits.merchant.features.list.MerchantListFragment
import com.galnevio.features.benefits.merchant.features.map.MapDisplay
import com.galnevio.features.main.presentation.MainActivity
import com.google.gson.Gson

class OpenMerchantMapAction
    (private val fragment: MerchantListFragment) : () -> Unit {
    override fun invoke() {
        (fragment.activity as MainActivity).requestLocationPermissions()
        val data = fragment.viewModel.getMerchantListItems().value.let { merchantsFromViewModel ->
            merchantsFromViewModel
        }
        var sc: MerchantListResponse = MerchantListResponse(data?.toMutableList())
        if (!sc.merchants.isNullOrEmpty()) {
            var temp = Intent(fragment.requireContext(), MapDisplay::class.java)
            temp.putExtra("merchants", Gson().toJson(sc))
            temp.putExtra("searchlat", fragment.geoHelper.latitude)
            temp.putExtra("searchlng", fragment.geoHelper.longitude)
            temp.putExtra("areSearching",false)
            fragment.hasStarted = false
            fragment.activityResultLauncher.launch(temp,null)
        } else {
            fragment.dialogUtil.show(fragment.context,MissingMenuItemError())
        }

    }
}
