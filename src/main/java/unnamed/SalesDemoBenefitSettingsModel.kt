/*
 * Pairs all benefit menu items with a mutable list of switched-off item ids.
 */
package unnamed

data class SalesDemoBenefitSettingsModel(val menuItemsList : List<BenefitMenuItem>,
                                            var turnedOffMenuItemIds : MutableList<Int> ) {
}
