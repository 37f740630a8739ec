/*
 * Maps each discount provider to its numeric API value and API name.
 */
package unnamed

enum class DiscountProvider(val apiValue: Int, val apiName: String) {
    EXCENTUS(6, "Excentus")
}
