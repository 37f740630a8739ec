package unnamed

import com.google.gson.annotations.SerializedName

/** Inputs of the fuel grid: its Fuel tile (the sub-menu is the grid) and the banner. */
data class FuelGridMenuDependencies(val menuItem: GridMenuItem, val bannerRes: Int)

data class FuelGridMenuViewModelDependencies(val menuItem: GridMenuItem)

/** The bank linking screen's input: the institution the link flow opens with. */
data class PlaidDependencies(val institutionId: String)

/**
 * An overlay or terms page shown by the custom tile screen, which reads its page text under "url"
 * and hides the bars when "fullScreen" (see WebViewDependencies).
 */
data class BannerParameters(
    val title: String = "",
    @SerializedName("url") val description: String,
    @SerializedName("pageUrl") val url: String = "",
    val bannerRes: Int = 0,
    @SerializedName("fullScreen") val isModal: Boolean = false
)

/** Tells the bank linking screen to open the link flow with this token. */
class OpenPlaidLink(val linkToken: String?) : BaseEvent()
