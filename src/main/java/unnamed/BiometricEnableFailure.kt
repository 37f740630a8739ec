package unnamed

import com.galnevio.features.unauthenticated.login.LoginFragment

class BiometricEnableFailure(private val fragment: LoginFragment) : () -> Unit {
  override fun invoke() = handleFailure()

  private fun handleFailure() {
    val viewModel = fragment.loginViewModel
    // Biometrics is disabled before the error is posted, so anything reacting to the error sees it
    // off.
    viewModel.biometricsEnabled = false
    viewModel.errorEvent.value = Resource(ErrorMessage("Failed to enable biometrics"))
  }
}
