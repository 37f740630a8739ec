/*
 * Handles a biometric error, given its code and message, by switching off the
 * USE_BIOMETRIC_SECURITY_PREF preference and having the fragment's view model rebuild its security
 * items.
 */
package unnamed

import com.galnevio.features.menu.features.settings.presentation.AppSettingsFragment

class BiometricErrorHandler(private val fragment: AppSettingsFragment):
    Function2<Int, CharSequence, Unit> {
    override fun invoke(
        errorCode: Int,
        errString: CharSequence
    ) {
        val vm = fragment.viewModel
        "${BiometricErrorMarker::class.java.enclosingMethod?.name ?: ""} error code: $errorCode, errString: $errString"
        // apply updates the in-memory preferences before returning, so any read of this key during
        // buildSecurityItems sees false.
        vm.settings.edit().putBoolean("USE_BIOMETRIC_SECURITY_PREF", false).apply()
        vm.buildSecurityItems()
    }
}

/** Names the biometric error callback in its log line. */
private class BiometricErrorMarker
