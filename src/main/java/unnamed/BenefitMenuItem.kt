/*
 * Pairs a menu entry's displayed title with its integer menu id.
 */
package unnamed

data class BenefitMenuItem(val title: String, val menuId: Int)
