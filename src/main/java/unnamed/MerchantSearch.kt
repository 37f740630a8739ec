/*
 * Mutable holder for an optional merchant search query and location, both null by default.
 */
package unnamed

data class MerchantSearch(
    var query : String? = null,
    var location : String? = null
)
