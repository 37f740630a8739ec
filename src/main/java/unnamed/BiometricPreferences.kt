package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.GalneVio.R

/**
 * The app's biometric sign-in helper over androidx.biometric (LoginFragment calls it
 * BiometricUtils): whether the device can authenticate, and the prompts to enable biometric
 * security and to sign in with it.
 */
class BiometricPreferences(val preferences: SharedPreferences) {

    /** A BiometricManager result code; BIOMETRIC_SUCCESS when a weak or strong biometric is enrolled. */
    fun canAuthenticate(context: Context): Int =
        BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)

    fun createPrompt(
        activity: FragmentActivity,
        onSuccess: (BiometricPrompt.AuthenticationResult) -> Unit,
        onFailed: () -> Unit,
        onError: (Int, CharSequence) -> Unit
    ): BiometricPrompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
        object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onSuccess(result)
            override fun onAuthenticationFailed() = onFailed()
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = onError(errorCode, errString)
        })

    fun createEnablePromptInfo(context: Context): BiometricPrompt.PromptInfo =
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.use_biometric_security))
            .setSubtitle(context.getString(R.string.biometric_enable_subtitle))
            .setNegativeButtonText(context.getString(R.string.cancel))
            .build()

    fun createAuthenticatePromptInfo(context: Context): BiometricPrompt.PromptInfo =
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.biometric_sign_in_title))
            .setSubtitle(context.getString(R.string.biometric_sign_in_subtitle))
            .setNegativeButtonText(context.getString(R.string.cancel))
            .build()
}
