package unnamed

import com.google.gson.annotations.SerializedName

/** Inputs of the bill negotiation grid: its tile (the sub-menu is the grid) and the banner. */
data class BillsharkGridMenuDependencies(val menuItem: GridMenuItem, val banner: Int)

/** What the bill negotiation grid's view model shows. */
data class GridMenuDeps(val menuItem: GridMenuItem)

/** Inputs of the service request list: the tile it was opened from and the banner. */
data class ServiceRequestDependencies(val offer: GridMenuItem, val bannerResId: Int)

/** Input of a service request's details. */
data class BsServiceRequestDetailsDependencies(val serviceRequest: BsServiceRequest)

/** Input of the support ticket form: the subject it starts with, if any. */
data class CreateServiceRequestDependencies(val titleRes: Int? = null)

/**
 * A page shown by the custom tile screen, which reads its text under "url" (see
 * WebViewDependencies).
 */
data class WebContent(
    val title: String = "",
    @SerializedName("url") val message: String = "",
    @SerializedName("pageUrl") val url: String = "",
    val banner: Int = 0,
    val isHtml: Boolean = false
)

/** The badge shown over the service request list's icon. */
enum class PromotionData { REWARDS_BADGE }

/** Posts this event to a screen's one-time event stream. */
fun ErrorType.setValueWrapped(target: androidx.lifecycle.MutableLiveData<Event<ErrorType>>) {
    target.value = Event(this)
}

/** Names the step of the wizard the Done button runs, in breadcrumbs. */
class NextActionMarker
