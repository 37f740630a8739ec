/*
 * View model that exposes menuState and is built from a menu tile factory (aliased MenuUtil), a
 * flow model and a CMS cache.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import unnamed.NavMenuTileFactory as MenuUtil

class MenuViewModel2 constructor(
    var menuUtil: MenuUtil,
    var flowModel: BsFlowModel,
    var cmsCache: CmsCache
) : BaseViewModel() {
    override val menuState = MutableLiveData<Event<DialogOrNavigation>>()

    init {
        MutableLiveData<Any>()
    }

    companion object {
    }
}
