package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One tile of the member's benefit grid, as GET /api/members/{id}/menu-items sends it. A
 * Navigation tile holds its own tiles in subMenu.
 */
data class GridMenuItem(
    @SerializedName("MenuId")
    var menuId: Int? = null,
    @SerializedName("Title")
    var title: String? = null,
    @SerializedName("IconSrc")
    var iconSrc: String? = null,
    @SerializedName("MenuItemType")
    var menuItemType: Int? = null,
    @SerializedName("BenefitId")
    var benefitId: Int? = null,
    @SerializedName("FeatureId")
    var featureId: Int? = null,
    @SerializedName("Uri")
    var uri: String? = null,
    @SerializedName("Schema")
    var schema: String? = null,
    @SerializedName("AppUrlScheme")
    var appUrlScheme: String? = null,
    @SerializedName("OpenInternal")
    var openInternal: Boolean? = null,
    @SerializedName("Content")
    var content: String? = null,
    @SerializedName("SubMenu")
    var subMenu: List<GridMenuItem> = listOf(),
) {
    /**
     * This tile followed by every tile below it, depth first.
     */
    fun flatten(): List<GridMenuItem> = listOf(this) + subMenu.flatMap { it.flatten() }
}
