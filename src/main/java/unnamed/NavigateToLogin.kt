/*
 * No-arg callback that unwinds MainActivity's navigation back to home, then requests login and the
 * sales demo login settings.
 */
package unnamed

import com.GalneVio.R
import com.galnevio.features.main.presentation.MainActivity

class NavigateToLogin(
        private val activity: MainActivity
) :
        () -> Unit {
    override fun invoke() = navigateToLogin()

    private fun navigateToLogin() {
        // With inclusive false, home itself stays and only destinations above it are popped.
        activity.navController.popBackStack(R.id.nav_fragment_home, false)
        ApiHelper.navigate(
                activity.navController,
                activity,
                R.id.nav_fragment_login
        )
        // Issued after the login navigation, so this destination is requested last.
        ApiHelper.navigate(
                activity.navController,
                activity,
                R.id.nav_fragment_sales_demo_login_settings
        )
    }
}
