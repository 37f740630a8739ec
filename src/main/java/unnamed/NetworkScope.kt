package unnamed

/**
 * Network scope, with the name used by the API.
 */
enum class NetworkScope (val apiName : String) {
    /**
     * apiName must match the string the API expects, casing included.
     */
    NATIONAL ("National"),
    MOBILE ("Mobile")
}
