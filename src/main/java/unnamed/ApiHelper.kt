package unnamed

import android.app.Activity
import android.app.Application
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.GalneVio.R
import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection

/**
 * What screens share: injection, navigation, permissions and the build's checks.
 */
object ApiHelper {

    @JvmStatic
    fun inject(activity: Activity) = AndroidInjection.inject(activity)

    @JvmStatic
    fun inject(fragment: Fragment) = AndroidSupportInjection.inject(fragment)

    /** Starts the beacon/geofence SDK with the app's context. */
    @JvmStatic
    fun initialize(app: Application) = AppContext.initialize(app)

    fun navigate(navController: NavController, context: Context, destinationId: Int) =
        navController.navigateSafe(context, destinationId)

    /**
     * With [previousDestination] the new screen takes that screen's place in the back stack.
     */
    fun navigateTo(
        navController: NavController,
        fragmentContext: Context,
        destinationId: Int,
        parameters: Bundle,
        previousDestination: Int? = null,
    ) = navController.navigateSafe(fragmentContext, destinationId, parameters, replacing(previousDestination))

    fun navigateToDirections(
        navController: NavController,
        fragmentContext: Context,
        direction: NavDirections,
        previousDestination: Int? = null,
    ) = navController.navigateSafe(fragmentContext, direction, navOptions = replacing(previousDestination))

    private fun replacing(destinationId: Int?): NavOptions? =
        destinationId?.let { NavOptions.Builder().setPopUpTo(it, true).build() }

    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Runs [doAction] when every permission is granted. Otherwise it asks for them, first saying
     * why when the system advises it; once the member has refused for good, it says what can't
     * be done instead of asking.
     */
    fun runWithPermissions(
        activity: Activity?,
        permissions: Array<String>,
        permissionErrorEvent: DialogShowPermissionBlockedErrorEvent,
        doAction: () -> Unit,
    ) {
        if (activity == null) return
        val missing = permissions.filter { !hasPermission(activity, it) }
        if (missing.isEmpty()) {
            doAction()
            return
        }
        val asked = activity.getSharedPreferences("BazPrefs", Context.MODE_PRIVATE)
        val request = {
            asked.edit().apply { missing.forEach { putBoolean("PermissionAsked_$it", true) } }.apply()
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), 1201)
        }
        when {
            missing.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } ->
                AlertDialog.Builder(activity).setMessage(permissionErrorEvent.rationaleMessage)
                    .setPositiveButton(R.string.ok) { _, _ -> request() }.show()
            missing.all { asked.getBoolean("PermissionAsked_$it", false) } ->
                AlertDialog.Builder(activity).setMessage(permissionErrorEvent.blockedMessage)
                    .setPositiveButton(R.string.ok, null).show()
            else -> request()
        }
    }

    fun isDevBuild(context: Context): Boolean = context.isDevApp()

    /** Error dialogs add the server's code and developer message in dev builds. */
    @JvmStatic
    fun shouldShowErrorDetails(context: Context): Boolean = context.isDevApp()
}
