package unnamed

/** The load state of a paged list: running, loaded, empty, no location to search near, or failed. */
data class NetworkState(val status: Status, val message: String? = null, val code: Int? = null) {

    /** The Java data sources pass the defaults mask as a last argument. */
    constructor(status: Status, message: String?, code: Int?, @Suppress("UNUSED_PARAMETER") defaults: Int) : this(status, message, code)

    enum class Status { RUNNING, SUCCESS, FAILED, EMPTY, NO_LOCATION }

    companion object {
        @JvmField val LOADING = NetworkState(Status.RUNNING)
        @JvmField val LOADED = NetworkState(Status.SUCCESS)
        @JvmField val EMPTY = NetworkState(Status.EMPTY)
        @JvmField val NO_LOCATION = NetworkState(Status.NO_LOCATION)
    }
}
