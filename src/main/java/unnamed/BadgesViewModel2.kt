/*
 * Exposes badge loading as LiveData. The listener set on the BadgesService at construction moves
 * displayState to SHOW_ERROR or SHOW_LIST and publishes badgeItems. On a service error it also
 * wraps the response into badgesResult, which getBadgesResult returns.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

class BadgesViewModel2(var badgesService: BadgesService) : TimestampedRecord() {

    companion object {
        enum class DisplayState {
            SHOW_LOADING, SHOW_LIST, SHOW_ERROR
        }
    }

    private val badgesResult = MutableLiveData<Resource<ErrorType>>()
    val displayState = MutableLiveData<DisplayState>()
    val badgeItems = MutableLiveData<ArrayList<Any>>()

    init {
        badgesService.setListener(object : BadgesService.Listener {
            override fun onError(errorResponse: ErrorResponse) {
                displayState.value = DisplayState.SHOW_ERROR
                badgesResult.value = Resource(ErrorInfo(errorResponse))
            }

            override fun onBadgesLoaded(badges: List<Badge>) {
                if (badges.isNotEmpty()) {
                    val itemList = ArrayList<Any>()
                    // Items mix String headers with Badge objects and keep the service order
                    // within each group; badges [A earned, B not, C earned] give ["Earned", A, C,
                    // "Available", B].
                    itemList.add("Earned")
                    itemList.addAll(badges.filter { it.isEarned })
                    itemList.add("Available")
                    itemList.addAll(badges.filter { !it.isEarned })
                    displayState.value = DisplayState.SHOW_LIST
                    badgeItems.value = itemList
                } else {
                    displayState.value = DisplayState.SHOW_ERROR
                }
            }
        })
    }

    override fun getBadgesResult(): MutableLiveData<Resource<ErrorType>> = badgesResult

}
