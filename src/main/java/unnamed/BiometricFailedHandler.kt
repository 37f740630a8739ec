package unnamed

import com.galnevio.features.menu.features.settings.presentation.AppSettingsFragment

/**
 * A biometric attempt on the settings screen that did not match. The prompt stays open for another
 * try, so the settings are left as they are.
 */
class BiometricFailedHandler(private val fragment: AppSettingsFragment) : () -> Unit {
    override fun invoke() = Unit
}
