package unnamed

/** Loads the member's badges from [repository], always from the server. */
class GetBadgesUseCase(val repository: BadgesRepository) : UseCase<StateAware<List<Badge>>, UseCase.NoParams>() {
    override suspend fun run(params: NoParams?): StateAware<List<Badge>> = UseCaseExecuteCoroutine(this, params)
}
