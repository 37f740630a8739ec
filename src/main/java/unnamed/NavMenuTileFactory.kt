/*
 * Turns a server-supplied GridMenuItem, or a string-resource-identified fixed menu entry, into a
 * navigation or action object of type ErrorType, and reports each click to Firebase Analytics.
 * createTile dispatches on the item's menuItemType string: it builds a NavigateDownEvent with
 * destination-specific content, an app-section, browser or URI event, or a no-op. Many branches
 * first ask the UserSession whether access is restricted and return a RestrictedAccessEvent
 * instead of the normal event. Benefit-style items go through createBenefitTile, which joins the
 * ApiUrls base URL with the item's relative URI. createItemAction does the same for fixed entries
 * keyed by title resource, returning null for unknown ones.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.StringRes
import androidx.core.os.bundleOf

import com.GalneVio.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.BenefitDependencies as BenefitTileContent
import unnamed.BillsharkGridMenuDependencies as BillsharkGridMenuContent
import unnamed.BillsharkGridMenuDependencies as BillsharkPaymentMethodsContent
import unnamed.CreateServiceRequestDependencies as SupportTicketContent
import unnamed.FuelGridMenuDependencies as FuelGridMenuContent
import unnamed.HotelsDependencies as HotelsWebContent
import unnamed.ImageUriFactory as UriHelper
import unnamed.MenuDependencies as GridMenuContent
import unnamed.MerchantListDependencies as MerchantListContent
import unnamed.ServiceRequestDependencies as BillsharkServiceRequests

/**
 * Factory for creating navigation actions from [GridMenuItem]
 */
class NavMenuTileFactory(
    private var session: UserSession,
    private val appContext: Context,
    private val urls: ApiUrls,
    geoHelper: LocationTracker,
    settings: SharedPreferences
) {
    companion object

    /**
     * Resolves the action first and logs the analytics event afterward, so every call logs exactly
     * one "tile_click", including for unknown types that yield the no-op action.
     */
    fun createTile(item: GridMenuItem): ErrorType {
        // Matches the raw menuItemType string against each MenuItemType.apiValue; a null or
        // unrecognised type falls through to the no-op branch. A null title becomes an empty
        // string in every NavigateDownEvent built here.
        val it = when (item.menuItemType) {
            MenuItemType.Cms.apiValue -> createBenefitTile(item)
            // Deals, OnlineShopping and FavoriteDeals share the merchant-list destination and
            // differ only in the OfferSource passed in; none of the three checks for restricted
            // access.
            MenuItemType.Deals.apiValue -> NavigateDownEvent(
                    item.title ?: "",
                    MerchantListContent(OfferSource.LOCAL),
                    destinationId = R.id.nav_fragment_merchant_list
                )
            MenuItemType.OnlineShopping.apiValue -> NavigateDownEvent(
                    item.title ?: "",
                    MerchantListContent(OfferSource.ONLINE),
                    destinationId = R.id.nav_fragment_merchant_list
                )
            MenuItemType.CarRental.apiValue -> {
                val merchantTile = NavigateDownEvent(
                    item.title ?: "",
                    MerchantListContent(OfferSource.CAR_RENTAL),
                    destinationId = R.id.nav_fragment_merchant_list
                )
                // The event is built before the check and simply discarded when the session is
                // restricted; isRestricted() is queried on every call, so a change in session
                // state shows up on the next click.
                if (session.isRestricted()) RestrictedAccessEvent() else merchantTile
            }
            MenuItemType.Recreation.apiValue -> {
                val recreationTile = NavigateDownEvent(
                    item.title ?: "",
                    MerchantListContent(OfferSource.RECREATION),
                    destinationId = R.id.nav_fragment_merchant_list
                )
                if (session.isRestricted()) RestrictedAccessEvent() else recreationTile
            }
            MenuItemType.Hotels.apiValue -> {
                val hotelTile = NavigateDownEvent(
                    item.title ?: "",
                    HotelsWebContent(item.uri),
                    destinationId = R.id.nav_fragment_hotels_web
                )
                if (session.isRestricted()) RestrictedAccessEvent() else hotelTile
            }
            MenuItemType.FavoriteDeals.apiValue -> NavigateDownEvent(
                    item.title ?: "",
                    MerchantListContent(OfferSource.FAVORITES),
                    destinationId = R.id.nav_fragment_merchant_list
                )
            MenuItemType.ReferMerchant.apiValue -> NavigateDownEvent<Any>(
                    item.title ?: "",
                    destinationId = R.id.nav_fragment_merchant_referral
                )
            // Not gated: even a restricted session gets the upgrade section.
            MenuItemType.UpgradeToPremium.apiValue -> AppSectionParameters(AppSection.UPGRADE_TO_PREMIUM)
            MenuItemType.ExperianIdentityMonitoring.apiValue -> {
                // Same gating pattern as the following benefit-type branches: restricted sessions
                // are blocked, otherwise the item becomes a benefit web page through
                // createBenefitTile.
                if (session.isRestricted()) RestrictedAccessEvent() else createBenefitTile(item)
            }
            MenuItemType.PharmacySavings.apiValue -> {
                if (session.isRestricted()) RestrictedAccessEvent() else createBenefitTile(item)
            }
            MenuItemType.EyeCareSavings.apiValue -> {
                if (session.isRestricted()) RestrictedAccessEvent() else createBenefitTile(item)
            }
            MenuItemType.HearingSavings.apiValue -> {
                if (session.isRestricted()) RestrictedAccessEvent() else createBenefitTile(item)
            }
            MenuItemType.HealthSavingsCard.apiValue -> {
                if (session.isRestricted()) RestrictedAccessEvent() else createBenefitTile(item)
            }
            MenuItemType.Payigy.apiValue -> {
                if (session.isRestricted()) RestrictedAccessEvent() else createBenefitTile(item)
            }
            MenuItemType.Fuel.apiValue -> {
                // Passes the whole item plus a fixed banner, so the fuel grid can render the
                // item's own sub-menu.
                val fuelTile = NavigateDownEvent(
                    item.title ?: "",
                    FuelGridMenuContent(item, R.drawable.banner_fuel),
                    destinationId = R.id.nav_fragment_fuel_grid_menu_fragment
                )
                if (session.isRestricted()) RestrictedAccessEvent() else fuelTile
            }
            // The transaction-history and account-link branches pass no content and are never
            // gated, unlike the Fuel branch above.
            MenuItemType.FuelTransactionHistory.apiValue -> {
                    NavigateDownEvent<Any>(
                        item.title ?: "",
                        destinationId = R.id.nav_fragment_fuel_transactions
                    )
                }
            MenuItemType.LinkWithPlaid.apiValue -> {
                NavigateDownEvent<Any>(
                    item.title ?: "",
                    destinationId = R.id.nav_fragment_plaid
                )
            }
            // Unlike the plain Cms branch at the top, which always opens the benefit page, this
            // type is blocked for restricted sessions.
            MenuItemType.CmsBenefit.apiValue -> {
                if (session.isRestricted()) RestrictedAccessEvent() else createBenefitTile(item)
            }
            // This branch and the six below it each build their event and then swap it for
            // RestrictedAccessEvent when the session is restricted; three of them pass the item
            // with the same banner drawable.
            MenuItemType.Billshark.apiValue -> {
                val menuTile = NavigateDownEvent(
                    item.title ?: "",
                    BillsharkGridMenuContent(item, R.drawable.banner_billshark),
                    destinationId = R.id.nav_fragment_billshark_grid_menu_fragment
                )
                if (session.isRestricted()) RestrictedAccessEvent() else menuTile
            }
            // BillsharkNegotiate and BillsharkCancel resolve to the same destination id with no
            // content.
            MenuItemType.BillsharkNegotiate.apiValue -> {
                val menuTile = NavigateDownEvent<Any>(
                    item.title ?: "",
                    destinationId = R.id.nav_fragment_bs_negotiate_bill_fragment
                )
                if (session.isRestricted()) RestrictedAccessEvent() else menuTile
            }
            MenuItemType.BillsharkCancel.apiValue -> {
                val menuTile = NavigateDownEvent<Any>(
                    item.title ?: "",
                    destinationId = R.id.nav_fragment_bs_negotiate_bill_fragment
                )
                if (session.isRestricted()) RestrictedAccessEvent() else menuTile
            }
            MenuItemType.BillsharkRegister.apiValue -> {
                val menuTile = NavigateDownEvent<Any>(
                    item.title ?: "",
                    destinationId = R.id.nav_fragment_bs_register
                )
                if (session.isRestricted()) RestrictedAccessEvent() else menuTile
            }
            MenuItemType.BillsharkPaymentMethods.apiValue -> {
                val menuTile = NavigateDownEvent(
                    item.title ?: "",
                    BillsharkPaymentMethodsContent(item, R.drawable.banner_billshark),
                    destinationId = R.id.nav_fragment_bs_payment_methods_fragment
                )
                if (session.isRestricted()) RestrictedAccessEvent() else menuTile
            }
            MenuItemType.BillsharkSupport.apiValue -> {
                val menuTile = NavigateDownEvent(
                    item.title ?: "",
                    SupportTicketContent(),
                    destinationId = R.id.nav_fragment_bs_create_support_ticket
                )
                if (session.isRestricted()) RestrictedAccessEvent() else menuTile
            }
            MenuItemType.BillsharkBillList.apiValue -> {
                val menuTile = NavigateDownEvent(
                    item.title ?: "",
                    BillsharkServiceRequests(item, R.drawable.banner_billshark),
                    destinationId = R.id.nav_fragment_bs_service_requests
                )
                if (session.isRestricted()) RestrictedAccessEvent() else menuTile
            }
            MenuItemType.Navigation.apiValue -> {
                // Any benefit among the nested sub-menu items selects the benefits banner
                val flattened = item.subMenu.flatMap { it.flatten() }
                // any() stops at the first non-null benefitId, so only presence matters, not how
                // many.
                val hasBridge = flattened.any { it.benefitId != null }
                val headerImage = if (hasBridge) R.drawable.banner_benefits else R.drawable.banner_connect
                // Navigation items are never gated; the grid menu receives the whole item so it
                // can show its sub-menu.
                val dest = R.id.nav_fragment_grid_menu
                val content = GridMenuContent(item, headerImage)
                NavigateDownEvent(
                    item.title ?: "",
                        content,
                     destinationId = dest
                )
            }
            MenuItemType.WebLink.apiValue -> {
                // openInternal is compared with true, so a null value is treated as false; title
                // is passed as-is and may be null.
                OpenTileUriEvent(
                    item.uri, item.schema, item.appUrlScheme, item.openInternal == true, item.title
                )
            }
            MenuItemType.CustomContent.apiValue -> {
                // Null content becomes an empty string, and the banner is always the benefits
                // banner whatever the item holds.
                NavigateDownEvent(
                    item.title ?: "",
                    CustomTileContent(
                        content = item.content ?: "",
                        iconSrc = item.iconSrc,
                        bannerResId = R.drawable.banner_benefits
                    ),
                    destinationId = R.id.nav_fragment_custom_tile_web
                )
            }
            else -> {
                // Return no-op action
                ActionParameters({})
            }
        }

        // Null title, type, menu, benefit and feature ids are logged as empty strings; iconSrc,
        // uri and schema go into the bundle unchanged. Only the direct sub-menu titles are listed,
        // not the flattened tree used by the Navigation branch.
        FirebaseAnalytics.getInstance(appContext).logEvent(
            "tile_click", bundleOf(
                "item_label" to (item.title ?: ""),
                "icon_source" to item.iconSrc,
                "menu_item_type" to (item.menuItemType ?: ""),
                "menu_id" to (item.menuId ?: ""),
                "benefit_id" to (item.benefitId ?: ""),
                "feature_id" to (item.featureId ?: ""),
                "uri" to item.uri,
                "schema" to item.schema,
                "sub_menu_items" to item.subMenu.map { it.title }
            )
        )

        // The variable named it holds the result of the when above, not a lambda parameter.
        return it
    }

    // Create action with logging from resources
    fun createItemAction(@StringRes titleResource: Int?, title: String?): ErrorType? {

        // Logs before choosing the action, so entries that end up returning null are still
        // recorded. The label prefers the given title and only resolves the string resource when
        // title is null.
        FirebaseAnalytics.getInstance(appContext).logEvent(
            "item_click", bundleOf(
                "item_label" to (title ?: appContext.getString(titleResource ?: 0, ""))
            )
        )

        // Builds the same label expression a second time for the Crashlytics breadcrumb.
        FirebaseCrashlytics.getInstance().log("item_click: item_label=${(title ?: appContext.getString(titleResource ?: 0, ""))}")

        // A null titleResource matches no branch and yields null, as does any resource not listed;
        // callers must handle the null result.
        return when (titleResource) {
            R.string.title_savings -> NavigateDownEvent<Any>(
                title ?: "",
                destinationId = R.id.nav_fragment_savings_calculator
            )
            R.string.title_rewards -> NavigateDownEvent<Any>(
                title ?: "",
                destinationId = R.id.nav_fragment_rewards_badges
            )
            R.string.grid_item_upgrade_to_premium -> AppSectionParameters(
                AppSection.UPGRADE_TO_PREMIUM
            )
            R.string.grid_item_call_support -> AppSectionParameters(
                AppSection.CALL_CUSTOMER_SERVICE
            )
            R.string.grid_item_email_support -> AppSectionParameters(
                AppSection.EMAIL_CUSTOMER_SERVICE
            )
            // The sign-out call is wrapped in a lambda, so nothing happens until the returned
            // action is run.
            R.string.sign_out -> ActionParameters({ session.signOut(showSignOut = true) })
            R.string.grid_item_manage_notifications -> NavigateDownEvent<Any>(
                title ?: "",
                destinationId = R.id.nav_fragment_app_settings
            )
            // These entries open fixed external pages in a browser rather than navigating inside
            // the app.
            R.string.privacy_policy -> OpenBrowserEvent("https://www.deals-app.example/TermsOfUse.aspx")
            R.string.grid_item_facebook -> OpenBrowserEvent("https://www.facebook.com/SampleDealsPage/")
            R.string.grid_item_refer_a_merchant -> NavigateDownEvent<Any>(
                title ?: "",
                destinationId = R.id.nav_fragment_merchant_referral
            )
            R.string.wl_sherpa_dpal -> OpenBrowserEvent("https://www.id-partner.example/id-verification.html")
            // The developer-info and mock entries are matched like any other; nothing here
            // restricts them.
            R.string.grid_item_dev_info -> NavigateDownEvent<Any>(
                title ?: "",
                destinationId = R.id.nav_fragment_dev_info
            )
            R.string.grid_item_postman_mocks -> NavigateDownEvent<Any>(
                title ?: "",
                destinationId = R.id.nav_fragment_postman_mocks
            )
            else -> null
        }
    }

    /**
     * Builds the web-page event shared by the benefit-type branches of createTile.
     */
    private fun createBenefitTile(item: GridMenuItem): ErrorType {
        // Searches the enum for the first value whose apiValue equals the item's type; if none
        // matches, type is null and is passed on that way.
        val type = MenuItemType.values().find { type -> type.apiValue == item.menuItemType }

        // The URI is plain string concatenation, with no separator added: a base of "B/" and an
        // item uri of "x" give "B/x", and a null item.uri would appear as the text "null".
        val content = BenefitTileContent(
            type,
            item.title,
            UriHelper.createTileUri(item.schema, "${urls.getBaseUrl()}${item.uri}").toString(),
            item.iconSrc,
            R.drawable.banner_benefits
        )
        // Every benefit tile targets the same web destination, and the title falls back to an
        // empty string.
        return NavigateDownEvent(
            item.title ?: "",
            content,
            destinationId = R.id.nav_fragment_benefit_web
        )
    }
}
