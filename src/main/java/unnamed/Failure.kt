package unnamed

/** Why a repository has no data to hand on: the left side of an [Either]. */
sealed class Failure {
    /** The caller asked for fresh data, so no stored copy is used. */
    object RefreshRequested : Failure()

    /** Nothing is stored locally. */
    object NotCached : Failure()

    /** The server call failed; [error] is what it answered, when it answered. */
    data class ServerError(val error: ErrorResponse?) : Failure()
}
