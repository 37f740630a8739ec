package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The name of the method that declares [block] (a lambda or an object): the services' calls are
 * logged, and mocked, under it.
 */
fun enclosingMethodName(block: Any): String = block.javaClass.enclosingMethod?.name ?: ""

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

@JvmOverloads
fun View.fadeIn(duration: Long = 300L) {
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(duration).setListener(null)
}

@JvmOverloads
fun View.fadeOut(duration: Long = 300L) {
    animate().alpha(0f).setDuration(duration).withEndAction { visibility = View.GONE }
}

/** Lays the list's rows out again with [animation]. */
fun RecyclerView.runLayoutAnimation(@AnimRes animation: Int) {
    layoutAnimation = AnimationUtils.loadLayoutAnimation(context, animation)
    adapter?.notifyDataSetChanged()
    scheduleLayoutAnimation()
}

/**
 * Navigates unless the screen has already left (a second tap, for example): that attempt is only
 * recorded.
 */
fun NavController.navigateSafe(context: Context, destinationId: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
    try {
        navigate(destinationId, args, navOptions)
    } catch (e: IllegalArgumentException) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

/** [args] are added to the directions' own arguments. */
fun NavController.navigateSafe(context: Context, directions: NavDirections, args: Bundle? = null, navOptions: NavOptions? = null) =
    navigateSafe(context, directions.actionId, Bundle(directions.arguments).apply { args?.let { putAll(it) } }, navOptions)

/** Dev builds: the ones with the mock switch, which also show dev menus and error details. */
fun Context.isDevApp(): Boolean =
    BuildConfig.FLAVOR == "sample_dev_switcher" || BuildConfig.FLAVOR == "sample_prod_switcher"

/** A failure the member is told about (the "try again later" dialog) and that is recorded. */
fun reportCrash(dialogFactory: DialogFactory, context: Context?, throwable: Throwable) {
    dialogFactory.show(context, DefaultErrorEvent())
    FirebaseCrashlytics.getInstance().recordException(throwable)
}

/**
 * Records what the member did, as "screen | category | action | label" (the names of the parts
 * come before each value).
 */
fun trackEvent(
    screen: String, categoryName: String, category: String, actionName: String, action: String,
    labelName: String, label: String, valueName: String,
) {
    FirebaseCrashlytics.getInstance().log(String.format("%s | %s | %s | %s", screen, category, action, label))
}
