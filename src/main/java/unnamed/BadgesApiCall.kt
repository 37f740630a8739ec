package unnamed

class BadgesApiCall(
    private val api: BadgesApi,
) : Function0<Either<Failure, List<Badge>>> {
    /**
     * Every invocation calls the service again; nothing is cached here.
     */
    override fun invoke(): Either<Failure, List<Badge>> = this.api.service.getRewardsBadges()
}
