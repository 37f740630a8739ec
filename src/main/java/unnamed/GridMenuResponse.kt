/*
 * Wraps the grid's top-level tiles, read from the MenuItems key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GridMenuResponse(
    @SerializedName("MenuItems")
    var menuItems: List<GridMenuItem> = listOf(),
) {
    /**
     * Returns the first top-level match only, or null; nested subMenu tiles are not searched.
     */
    fun findByMenuItemType(menuItemType: Int): GridMenuItem? =
        menuItems.firstOrNull { it.menuItemType == menuItemType }

    /**
     * Returns a filtered copy. A tile with a null menuId is always kept.
     */
    fun removeByMenuItemIds(menuItemIds: List<Int>): List<GridMenuItem> =
        menuItems.filter { it.menuId !in menuItemIds }
}
