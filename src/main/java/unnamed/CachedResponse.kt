package unnamed

/**
 * A response body kept as JSON in the session's response cache, with the class it parses to.
 */
data class CachedResponse<T>(
    var responseBody: String? = null,
    @Transient
    var type: Class<*>? = null,
)
