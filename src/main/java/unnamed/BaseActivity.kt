package unnamed

import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {
    private val viewCache = HashMap<Int, View>()

    /** The view with [id] in the activity's layout, looked up once. */
    open fun findCachedView(@IdRes id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
}
