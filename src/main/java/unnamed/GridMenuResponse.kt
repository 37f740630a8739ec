package unnamed

import com.google.gson.annotations.SerializedName

data class GridMenuResponse(
    @SerializedName("MenuItems")
    var menuItems: List<GridMenuItem>? = null,
) {
    fun findByMenuItemType(menuItemType: Int): GridMenuItem? =
        menuItems?.firstOrNull { it.menuItemType == menuItemType }

    fun removeByMenuItemIds(menuItemIds: List<Int>): List<GridMenuItem> =
        menuItems.orEmpty().filter { it.menuId !in menuItemIds }
}
