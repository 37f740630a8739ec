package unnamed

class BadgesViewModel(getBadgesUseCase: GetBadgesUseCase) : BaseViewModel() {

    private var useCase: GetBadgesUseCase = getBadgesUseCase
    /**
     * Each list entry is an ApiResult keyed by String with a BadgeView value.
     */
    val badgesLiveData: wf<StateAware<ArrayList<ApiResult<String, BadgeView>>>> = wf()
}
