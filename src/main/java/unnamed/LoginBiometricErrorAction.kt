/*
 * Callback for a biometric login error: given an error code and message, it clears the login view
 * model's biometricDialogShown flag so the dialog counts as no longer shown.
 */
package unnamed

import com.galnevio.features.unauthenticated.login.LoginFragment

class LoginBiometricErrorAction(private val fragment: LoginFragment) : ((Int, CharSequence) -> Unit) {
    override fun invoke(errorCode: Int, errString: CharSequence) {
        fragment.loginViewModel.run {
            val m = LoginFragmentTag::class.java.enclosingMethod
            (m?.name ?: "").plus(" error code: $errorCode, errString: $errString")
            biometricDialogShown = false
        }
    }
}
