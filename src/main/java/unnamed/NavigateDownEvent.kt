package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.google.gson.Gson

/**
 * Go to [destinationId] with [title] as its label and [dependencies] as its inputs, which travel
 * to the screen as JSON in its "dependencies" argument. With [screenForReplacementId] the new
 * screen replaces that one in the back stack.
 */
open class NavigateDownEvent<T> @JvmOverloads constructor(
    @JvmField val title: String = "",
    @JvmField val dependencies: T? = null,
    @JvmField val destinationId: Int = 0,
    @Transient @JvmField val navDirections: NavDirections? = null,
    @JvmField val extra: Any? = null,
    @JvmField val enterAnim: Int? = null,
    @JvmField val exitAnim: Int? = null,
    @JvmField val popEnterAnim: Int? = null,
    @JvmField val popExitAnim: Int? = null,
    @JvmField val screenForReplacementId: Int? = null,
) : ErrorType {

    fun toBundle(): Bundle = bundleOf(
        "title" to title,
        "dependencies" to Gson().toJson(dependencies)
    )

    fun previousDestination(): Int? = screenForReplacementId

    override fun toString(): String =
        "NavigateDownEvent(title=$title, dependencies=$dependencies, destinationId=$destinationId)"
}
