/*
 * Holds a menu helper and streams for grid menu items and dialog-or-navigation events. The init
 * block copies the constructor argument into the lateinit field.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import unnamed.GridMenuService as MenuRepository

class MenuViewModel(menuUtil: MenuUtil) : BaseViewModel() {

    lateinit var menuUtil: MenuUtil
    /**
     * Nothing here assigns deps, so reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deps: MenuViewModelDependencies
    private var repository: MenuRepository? = null
    val statusLiveData: MutableLiveData<Event<DialogOrNavigation>> = MutableLiveData()
    val itemsLiveData: MutableLiveData<List<GridMenuItem>> = MutableLiveData()

    init {
        this.menuUtil = menuUtil
    }

    companion object
}
