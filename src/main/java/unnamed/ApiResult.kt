package unnamed

/**
 * The outcome of a synchronous call: the body, or the error.
 */
sealed class ApiResult<out L, out R> {
    data class Success<out R>(val value: R) : ApiResult<Nothing, R>()

    open class Failure<out L> @JvmOverloads constructor(val value: L? = null) : ApiResult<L, Nothing>()
}

/** What a failed call hands back: the server's error, or a local failure wrapped as one. */
typealias ApiError = ErrorResponse
