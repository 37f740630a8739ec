/*
 * Loads badges from the API and wraps the outcome as StateAware through mappers bound to this
 * repository.
 */
package unnamed

class BadgesRepository(
    private val persistence: BadgesPersistence,
    private val api: BadgesApi,
) : BaseBadgesRepository() {
    /**
     * Both values of refresh produce an Either.Left, so the fold always runs the left lambda: it
     * makes one API call and maps the result through FailureStateMapper or SuccessStateMapper.
     */
    fun fetchBadges(
        refresh: Boolean
    ): StateAware<List<Badge>> = (
            if (refresh) Either.Left(Failure.RefreshRequested)
            else Either.Left(Failure.NotCached)
            ).fold(
            { failure ->
                BadgesApiCall(api)()
                    .fold(FailureStateMapper(this), SuccessStateMapper(this))
            },
            ::handlePersistenceSuccess
    )

    private fun handlePersistenceSuccess(
        items: List<Badge>
    ): StateAware<List<Badge>> = StateAware(StateAware.Companion.State.SUCCESS, items)
}
