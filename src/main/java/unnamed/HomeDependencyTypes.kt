package unnamed

import com.google.gson.annotations.SerializedName

/** Inputs of a sub-menu grid: the Navigation tile (its subMenu is the grid) and the banner. */
data class MenuDependencies(val menu: GridMenuItem, val bannerResId: Int)

/** What MenuViewModel shows. */
data class MenuViewModelDependencies(val menu: GridMenuItem)

/** A web page to show: a URL, or for custom tiles the page's HTML; fullScreen hides the bars. */
data class WebViewDependencies(val url: String, val fullScreen: Boolean = false)

/** A custom-content tile; its HTML travels under "url", where the custom tile screen reads it. */
data class CustomTileContent(
    @SerializedName("url") val content: String,
    val iconSrc: String?,
    val bannerResId: Int
)

/** What the content view model formats. */
data class ContentRequest(val url: String)

/** What the plain web screen loads. */
data class WebViewData(val source: String)

/** A benefit page: which benefit, its title, the CMS page address, the logo and the banner. */
data class BenefitDependencies(
    val menuItemType: MenuItemType?,
    val title: String?,
    val href: String?,
    val logoUrl: String?,
    val imageRes: Int
) {
    val type: MenuItemType? get() = menuItemType
}

/** Which providers the provider list shows. */
data class PharmacyProviderRequest(val providerKind: ProviderKind)

enum class ProviderKind(val apiRouteValue: String) {
    PHARMACY("pharmacy"),
    EYECARE("eyecare")
}

/** The town (or zip) the member searched for; empty means near the device. */
data class ProviderSearch(val location: String? = null)

/** The provider list's search: which kind and where. */
class RecordSearchParams(var dataSourceType: ProviderKind = ProviderKind.PHARMACY, var providerSearch: ProviderSearch = ProviderSearch()) {
    val location: String? get() = providerSearch.location
}

/** The hotel booking page of the Hotels tile. */
data class HotelsDependencies(val url: String?)

data class HotelsViewModelDependencies(val url: String?)

/** The loan-payment sign-on answer the Payigy screen posts. */
data class PayigyWebViewDependencies(val auth: AuthResponse)

data class PayigyWebViewInput(val auth: AuthResponse)
