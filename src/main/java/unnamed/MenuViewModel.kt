package unnamed

class MenuViewModel(menuUtil: MenuUtil) : BaseViewModel() {

    private var menuUtil: MenuUtil? = null
    private var repository: MenuRepository? = null
    val statusLiveData: wf<Event<DialogOrNavigation>> = wf()
    val itemsLiveData: wf<List<GridMenuItem>> = wf()

    /**
     * Assigned once from the constructor, so it is never null after construction.
     */
    init {
        this.menuUtil = menuUtil
    }

    companion object
}
