/*
 * Callback for a failed biometric enable on the login screen: it turns the biometric preference
 * off, then raises an alert.
 */
package unnamed

import com.galnevio.features.unauthenticated.login.LoginFragment

class BiometricEnableFailure(private val fragment: LoginFragment) : () -> Unit {
  override fun invoke() = handleFailure()

  private fun handleFailure() {
    // Both the preference store and the navigation events live on loginViewModel.
    val viewModel = fragment.loginViewModel
    viewModel.settings.edit().putBoolean("USE_BIOMETRIC_SECURITY_PREF", false).apply()
    viewModel.navigationEvents.value = Event(AlertDialogEvent(message = "Failed to enable biometrics"))
  }
}
