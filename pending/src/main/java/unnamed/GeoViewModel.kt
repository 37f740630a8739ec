/*
 * Keeps a user session, a location tracker and message, loading and result streams. The result
 * stream is private and is reached only through the base-class override.
 */
package unnamed

class GeoViewModel(session: UserSession, geoHelper: LocationTracker) : BaseViewModel() {
    private var session: UserSession = session
    private var geoHelper: LocationTracker = geoHelper
    private var repository: LocationRepository? = null
    private val resultLiveData: wf<Event<DialogOrNavigation>> = wf()
    val messageLiveData: wf<String> = wf()
    val loadingLiveData: wf<Boolean> = wf()

    init {
        // Observers first see loading as false.
        this.loadingLiveData.value = false
    }

    override fun getResultLiveData(): wf<Event<DialogOrNavigation>> = resultLiveData

    companion object
}
