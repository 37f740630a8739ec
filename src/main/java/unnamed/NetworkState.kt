package unnamed

/**
 * The state of a paged load. Two states are equal when their status is, whatever their message,
 * so a failure with a server message still equals [ERROR].
 */
class NetworkState @JvmOverloads constructor(
    @JvmField val status: Status,
    @JvmField val message: String? = null,
    @JvmField val cause: Throwable? = null,
    @JvmField val code: Int = 0,
) {
    enum class Status { RUNNING, SUCCESS, FAILED, EMPTY, NO_LOCATION }

    override fun equals(other: Any?): Boolean = other is NetworkState && other.status == status

    override fun hashCode(): Int = status.hashCode()

    override fun toString(): String = "NetworkState(status=$status, message=$message)"

    companion object {
        @JvmField val LOADED = NetworkState(Status.SUCCESS)
        @JvmField val SUCCESS = LOADED
        @JvmField val LOADING = NetworkState(Status.RUNNING)
        @JvmField val ERROR = NetworkState(Status.FAILED)
        @JvmField val EMPTY = NetworkState(Status.EMPTY)
        @JvmField val NO_LOCATION = NetworkState(Status.NO_LOCATION)
    }
}
