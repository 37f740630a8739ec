package unnamed

import androidx.lifecycle.MutableLiveData as wf
import unnamed.GridMenuService as MenuRepository

class MenuViewModel(menuUtil: MenuUtil) : BaseViewModel() {

    lateinit var menuUtil: MenuUtil
    lateinit var deps: MenuViewModelDependencies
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
