/*
 * Handles a successful BiometricPrompt authentication from app settings by marking biometrics
 * configured and in use, turning remember-me auto login off, then rebuilding the security items.
 */
package unnamed

import androidx.biometric.BiometricPrompt
import com.galnevio.features.menu.features.settings.presentation.AppSettingsFragment

class BiometricEnrollSuccess(
        private val fragment: AppSettingsFragment
) :
        (BiometricPrompt.AuthenticationResult) -> Unit {
    /**
     * The AuthenticationResult is ignored; only the success itself matters.
     */
    override fun invoke(it: BiometricPrompt.AuthenticationResult) = handleSuccess()

    private fun handleSuccess() {
        val viewModel = fragment.viewModel
        // Biometrics replace the remember-me auto login
        viewModel.settings.edit()
                .putBoolean("BIOMETRIC_SECURITY_IS_CONFIGURED", true)
                .putBoolean("USE_BIOMETRIC_SECURITY_PREF", true)
                .putBoolean("REMEMBER_ME_AND_AUTO_LOGIN", false)
                .apply()
        // Placed after the edit so the rebuild follows the updated flags.
        viewModel.buildSecurityItems()
    }
}
