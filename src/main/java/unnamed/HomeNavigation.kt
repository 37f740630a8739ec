/*
 * Gives the home screen, sub-menu grids, benefit pages and the provider list their navigation
 * actions. Most actions come from NavigationDirections. The rest are NavActions, which pair an
 * action id with a bundle of "title" and, when given, "dependencies". HomeFragmentDirections and
 * MenuDirections mostly rename the same NavigationDirections actions, so both screens reach the
 * same destinations.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import com.GalneVio.R

/** The tile router is called MenuUtil by its callers. */
typealias MenuUtil = NavMenuTileFactory

/** An action that carries "title" and, where given, "dependencies". */
data class NavAction(private val actionId: Int, val title: String, val dependencies: String? = null) : NavDirections {
    /**
     * The id the navigation controller matches against the graph's actions.
     */
    override fun getActionId(): Int = actionId

    /**
     * With no dependencies, the bundle holds only "title", so the destination must not call
     * requireDependencies.
     */
    override fun toBundle(): Bundle =
        if (dependencies == null) bundleOf("title" to title) else bundleOf("title" to title, "dependencies" to dependencies)
}

/** Actions from the home screen (its callers name them NavigationDirections). */
object HomeFragmentDirections {
    /**
     * Each call forwards its title and dependencies unchanged; no JSON is built here.
     */
    fun homeToGridMenuAction(title: String, dependencies: String) = NavigationDirections.HomeToGridMenuAction(title, dependencies)
    fun homeToBenefitWebAction(title: String, dependencies: String) = NavigationDirections.HomeToBenefitWebAction(title, dependencies)
    fun homeMenuToCustomTileWebviewAction(title: String, dependencies: String) =
        NavigationDirections.HomeMenuToCustomTileWebviewAction(title, dependencies)
    fun homeMenuToBenefitMerchantListAction(title: String, dependencies: String) =
        NavigationDirections.HomeMenuToBenefitMerchantListAction(title, dependencies)
    fun homeToSavingsCalculatorAction(title: String) = NavigationDirections.HomeToSavingsCalculatorAction(title)
    fun homeToRewardsBadgesAction(title: String) = NavigationDirections.HomeToRewardsBadgesAction(title)
    fun toBillsharkGridMenuAction(title: String, dependencies: String) = NavigationDirections.ToBillsharkGridMenuAction(title, dependencies)
    fun homeToFuelGridMenuFragmentAction(title: String, dependencies: String) =
        NavigationDirections.HomeToFuelGridMenuFragmentAction(title, dependencies)
    fun homeToDevInfoAction(title: String) = NavigationDirections.HomeToDevInfoAction(title)
    fun homeToPostmanMocksAction(title: String) = NavigationDirections.HomeToPostmanMocksAction(title)
    fun homeToAppSettingsAction(title: String) = NavigationDirections.HomeToAppSettingsAction(title)
    fun homeToHotelsWebAction(title: String, dependencies: String) = NavigationDirections.HomeToHotelsWebAction(title, dependencies)
    /**
     * Carries an empty title and no dependencies, so its bundle holds only "title" with the value
     * "".
     */
    fun homeToSalesDemoBenefitsSettings() = NavAction(R.id.home_to_sales_demo_benefit_settings, "")
}

/** Actions from a sub-menu grid; the home actions are global, so the grid uses them too. */
object MenuDirections {
    /**
     * Every entry but merchantReferral returns the same global action that HomeFragmentDirections
     * returns for the same destination.
     */
    fun appSettings(title: String) = NavigationDirections.HomeToAppSettingsAction(title)
    fun benefitWeb(title: String, dependencies: String) = NavigationDirections.HomeToBenefitWebAction(title, dependencies)
    fun billsharkGridMenu(title: String, dependencies: String) = NavigationDirections.ToBillsharkGridMenuAction(title, dependencies)
    fun customTileWeb(title: String, dependencies: String) = NavigationDirections.HomeMenuToCustomTileWebviewAction(title, dependencies)
    fun devInfo(title: String) = NavigationDirections.HomeToDevInfoAction(title)
    fun fuelGridMenu(title: String, dependencies: String) = NavigationDirections.HomeToFuelGridMenuFragmentAction(title, dependencies)
    fun gridMenu(title: String, dependencies: String) = NavigationDirections.HomeToGridMenuAction(title, dependencies)
    fun hotelsWeb(title: String, dependencies: String) = NavigationDirections.HomeToHotelsWebAction(title, dependencies)
    fun merchantList(title: String, dependencies: String) = NavigationDirections.HomeMenuToBenefitMerchantListAction(title, dependencies)
    /**
     * Has its own action id and sends only a title.
     */
    fun merchantReferral(title: String) = NavAction(R.id.menu_to_merchant_referral, title)
    fun postmanMocks(title: String) = NavigationDirections.HomeToPostmanMocksAction(title)
}

/** Actions from a benefit page. */
object BenefitWebViewDirections {
    /**
     * The title is empty, but the dependencies are given, so the bundle carries both keys.
     */
    fun actionBenefitsToPayigyWebview(dependencies: String) = NavAction(R.id.benefit_web_to_payigy_web, "", dependencies)
    /**
     * Passes both keys, so the provider list can read its dependencies from the bundle.
     */
    fun actionBenefitWebViewToHealthProviderList(title: String, dependencies: String) =
        NavAction(R.id.benefit_web_to_health_provider_list, title, dependencies)
}

/** The way to a benefit page from the provider list. */
object BenefitWebRoute {
    /**
     * Args forwards getActionId and toBundle to a NavAction built from its title and dependencies,
     * so it always navigates by provider_list_to_benefit_web.
     */
    class Args(title: String, dependencies: String) : NavDirections by NavAction(R.id.provider_list_to_benefit_web, title, dependencies)
}
