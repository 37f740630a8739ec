package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import unnamed.BadgeListItem as ApiResult

class BadgesViewModel(getBadgesUseCase: GetBadgesUseCase) : BaseViewModel() {

    private var useCase: GetBadgesUseCase = getBadgesUseCase
    /**
     * Each list entry is an ApiResult keyed by String with a BadgeView value.
     */
    val badgesLiveData: MutableLiveData<StateAware<ArrayList<ApiResult<String, BadgeView>>>> = MutableLiveData()

    /** Shows the loading state, then the badges (or the failure) once the server answers. */
    fun fetchBadgeList() {
        badgesLiveData.value = StateAware(StateAware.Companion.State.LOADING)
        useCase.execute(viewModelScope, UseCase.NoParams(), BadgesResultHandler(this))
    }

    /**
     * The rows read: "Earned", the earned badges, "Available", then the others.
     */
    fun handleBadgesList(badges: List<Badge>): ArrayList<ApiResult<String, BadgeView>> {
        val rows = ArrayList<ApiResult<String, BadgeView>>()
        rows.add(ApiResult.TitledItemHeader("Earned"))
        badges.filter { it.isEarned }.forEach { rows.add(ApiResult.BadgeEntry(it.toBadgeView())) }
        rows.add(ApiResult.TitledItemHeader("Available"))
        badges.filter { !it.isEarned }.forEach { rows.add(ApiResult.BadgeEntry(it.toBadgeView())) }
        return rows
    }

    private fun Badge.toBadgeView() = BadgeView(id, name, order, description, earnedDate, imageUrl, isEarned)
}
