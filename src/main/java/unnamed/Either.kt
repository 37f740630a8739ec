package unnamed

/**
 * A value of one of two types: by convention [Left] holds a [Failure] and [Right] the result.
 */
sealed class Either<out L, out R> {
    data class Left<out L>(val value: L) : Either<L, Nothing>()
    data class Right<out R>(val value: R) : Either<Nothing, R>()

    /** Applies [onLeft] or [onRight], whichever side this value holds. */
    fun <T> fold(onLeft: (L) -> T, onRight: (R) -> T): T = when (this) {
        is Left -> onLeft(value)
        is Right -> onRight(value)
    }
}
