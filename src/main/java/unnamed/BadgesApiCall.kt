/*
 * Runs one BadgesApi rewards-badges request as a no-argument function, turning ApiResult success
 * into Either.Right and failure into Either.Left with ServerError.
 */
package unnamed

class BadgesApiCall(
    private val api: BadgesApi,
) : Function0<Either<Failure, List<Badge>>> {
    override fun invoke(): Either<Failure, List<Badge>> = when (val result = this.api.getRewardsBadges()) { is ApiResult.Success -> Either.Right(result.value); is ApiResult.Failure -> Either.Left(Failure.ServerError(result.value)) }
}
