/*
 * Holds cached responses keyed by string, alongside a separate eat string.
 */
package unnamed

data class ApiResponseCaches(
    var map: MutableMap<String, CachedResponse<Any>> = mutableMapOf(),
    var eat: String = "",
)
