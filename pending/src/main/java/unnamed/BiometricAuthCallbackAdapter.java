/*
 * Adapts the framework BiometricPrompt callbacks to an AuthListener that expects androidx result
 * types. Errors and failures are passed on unchanged and help messages are ignored. A success is
 * rebuilt as an androidx AuthenticationResult carrying the converted crypto object and an
 * authentication type.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.security.identity.IdentityCredential;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

public class BiometricAuthCallbackAdapter extends BiometricPrompt.AuthenticationCallback {
    public final AuthCallbackProvider.AuthListener listener;

    public BiometricAuthCallbackAdapter(AuthCallbackProvider.AuthListener authListener) {
        this.listener = authListener;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        this.listener.onError(errorCode, errString);
    }

    /**
     * Help messages are dropped; the listener is never told about them.
     */
    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
    }

    /**
     * Wraps the first non-null of cipher, signature and mac, and on API 30 and up the identity
     * credential, in an androidx CryptoObject. The crypto object stays null when the result, its
     * crypto object or all of these are null.
     */
    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        androidx.biometric.BiometricPrompt.CryptoObject cryptoObjectAdapter = null;
        if (result != null) {
            BiometricPrompt.CryptoObject frameworkCryptoObject = result.getCryptoObject();
            if (frameworkCryptoObject != null) {
                Cipher cipher = frameworkCryptoObject.getCipher();
                if (cipher != null) {
                    cryptoObjectAdapter = new androidx.biometric.BiometricPrompt.CryptoObject(cipher);
                } else {
                    Signature signature = frameworkCryptoObject.getSignature();
                    if (signature != null) {
                        cryptoObjectAdapter = new androidx.biometric.BiometricPrompt.CryptoObject(signature);
                    } else {
                        Mac mac = frameworkCryptoObject.getMac();
                        if (mac != null) {
                            cryptoObjectAdapter = new androidx.biometric.BiometricPrompt.CryptoObject(mac);
                        } else if (Build.VERSION.SDK_INT >= 30) {
                            IdentityCredential identityCredential = frameworkCryptoObject.getIdentityCredential();
                            if (identityCredential != null) {
                                cryptoObjectAdapter = new androidx.biometric.BiometricPrompt.CryptoObject(identityCredential);
                            }
                        }
                    }
                }
            }
        }
        // -1 when the type is unknown, 2 for biometric before API 29
        int type = -1;
        // API 30 and up reads the type from the result, keeping −1 for a null result. API 29
        // exactly also keeps −1. For example, API 28 reports 2.
        if (Build.VERSION.SDK_INT >= 30) {
            if (result != null) {
                type = result.getAuthenticationType();
            }
        } else if (Build.VERSION.SDK_INT != 29) {
            type = 2;
        }
        androidx.biometric.BiometricPrompt.AuthenticationResult adapter =
                new androidx.biometric.BiometricPrompt.AuthenticationResult(cryptoObjectAdapter, type);
        listener.onSuccess(adapter);
    }

    @Override
    public void onAuthenticationFailed() {
        this.listener.onFailure();
    }
}
