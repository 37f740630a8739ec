/*
 * Callback that leaves the discount details screen and opens the main activity, asking it to
 * navigate down to the fuel grid menu destination with the given fuel title.
 */
package unnamed

import android.content.Intent
import com.GalneVio.R
import com.galnevio.features.benefits.merchant.features.discount.display.DiscountDetailsActivity
import com.galnevio.features.main.presentation.MainActivity
import com.google.gson.Gson

internal class NavigateToFuelGridAction(
    private val owner: DiscountDetailsActivity, private val fuelTitle: String
) : Function0<Unit> {
    override fun invoke() {
        val navigation = NavigateDownEvent<Any>(
            title = fuelTitle,
            destinationId = R.id.nav_fragment_fuel_grid_menu_fragment
        )
        // The navigation event is serialised to a JSON string with Gson because the intent extra
        // carries it as text under the INTENT_EXTRA_NAVIGATE_DOWN key.
        owner.startActivity(Intent(owner.appContext, MainActivity::class.java)
                .putExtra("INTENT_EXTRA_NAVIGATE_DOWN", Gson().toJson(navigation)))
        // Finishing removes the details activity, so pressing back from the main activity does not
        // return to it.
        owner.finish()
    }
}
