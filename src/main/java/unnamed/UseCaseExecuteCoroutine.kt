package unnamed

// Work done by the coroutine that UseCase's execute starts for the badges use case.
suspend fun UseCaseExecuteCoroutine(useCase: GetBadgesUseCase, params: UseCase.NoParams?) = useCase.repository.fetchBadges(false)
