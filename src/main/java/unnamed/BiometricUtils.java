/*
 * Stateless static helpers for biometric work. They test a flag bit, configure an Android
 * KeyGenParameterSpec builder for CBC with PKCS7 padding, and map fingerprint error codes to
 * localized strings. They also match a string against a string-array resource exactly or by
 * prefix, check an authenticator bitmask against the running SDK level, and fill an editor's
 * missing hint from an ancestor view. The methods share no state and can be called in any order.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.GalneVio.R;
import androidx.appcompat.widget.WithHint;

/**
 * Helper methods for biometric authentication, key generation specs and input connections.
 */
public final class BiometricUtils {
    /**
     * Tests bit 15, value 32768. For example, 33023 has it set and returns true, while 255 does
     * not.
     */
    public static boolean isFlagSet(int newFlagBiometric) {
        return (newFlagBiometric & (1 << 15)) != 0;
    }

    /**
     * Changes the passed builder in place and returns nothing, so callers keep using their own
     * builder reference.
     */
    public static void setCbcBlockMode(KeyGenParameterSpec.Builder builder) {
        builder.setBlockModes(new String[]{"CBC"});

    }

    public static void setPkcs7Padding(KeyGenParameterSpec.Builder builder) {
        builder.setEncryptionPaddings(new String[]{"PKCS7Padding"});

    }

    /**
     * purposes is a bitmask of Android KeyProperties purpose flags, for example encrypt combined
     * with decrypt.
     */
    public static KeyGenParameterSpec.Builder newKeyGenBuilder(String keyName, int purposes) {
        return new KeyGenParameterSpec.Builder(keyName, purposes);
    }

    /**
     * A null context yields the empty string without reading any resources.
     */
    public static String getErrorMessage(Context context, int errMsgId) {
        String message;
        if (context == null) {
            message = "";
        } else {
            switch (errMsgId) {
                case 1:
                    message = context.getString(R.string.fingerprint_error_hw_not_available);
                    break;
                // Codes 7 and 9 both map to the same lockout message.
                case 7:
                    message = context.getString(R.string.fingerprint_error_lockout);
                    break;
                case 9:
                    message = context.getString(R.string.fingerprint_error_lockout);
                    break;
                case 10:
                    message = context.getString(R.string.fingerprint_error_user_canceled);
                    break;
                case 11:
                    message = context.getString(R.string.fingerprint_error_no_fingerprints);
                    break;
                case 12:
                    message = context.getString(R.string.fingerprint_error_hw_not_present);
                    break;
                // Unlisted codes, for example 2 or 8, are logged at error level and fall back to
                // the default message.
                default:
                    Log.e("BiometricUtils", "Unknown error code: " + errMsgId);
                    message = context.getString(R.string.default_error_msg);
            }
        }

        return message;
    }

    /**
     * @return true if the value equals one of the strings in the given string array resource.
     */
    public static boolean containsExact(Context context, String authenticator, int allowedAuthenticators) {
        // A null value never matches, whatever the array holds.
        if (authenticator == null) {
            return false;
        } else {
            // The array is read from resources on every call. The loop returns false once it
            // passes the last entry, so an empty array always gives false.
            String[] listAuthenticators = context.getResources().getStringArray(allowedAuthenticators);
            int startPos = 0;
            int authenLen = listAuthenticators.length;

            while (true) {
                if (startPos >= authenLen) {
                    return false;
                }

                String currentAuthenItm = listAuthenticators[startPos];
                boolean isAllowed = false;
                // Uses case-sensitive String.equals, so "abc" does not match "ABC".
                if (authenticator.equals(currentAuthenItm)) {
                    isAllowed = true;
                }

                if (isAllowed) {
                    break;
                }

                ++startPos;
            }
        }

        return true;
    }

    /**
     * @return true if the value starts with one of the strings in the given string array resource.
     */
    public static boolean startsWithAny(Context context, String authenticator, int allowedAuthenticators) {
        if (authenticator == null) {
            return false;
        } else {
            String[] listAuthenticators = context.getResources().getStringArray(allowedAuthenticators);

            int startPos = 0;
            int authenLen = listAuthenticators.length;

            while (true) {
                if (startPos >= authenLen) {
                    return false;
                }

                String item = listAuthenticators[startPos];
                // Matches when an array entry is a prefix of the value. For example, value
                // "abcdef" matches entry "abc", but value "ab" does not.
                if (authenticator.startsWith(item)) {
                    break;
                }

                ++startPos;
            }
        }

        return true;
    }

    /**
     * Checks whether the selected combination of authenticators is supported on this SDK level.
     *
     * @param authenticator - The combination of authenticators.
     * @return - true if the combination is possible. false otherwise
     */
    public static boolean isAllowedAuthenticator(int authenticator) {
        boolean isAllowed = true;

        // These four exact values are accepted on every SDK level. Any other combination of the
        // same bits falls to the default branch and is rejected.
        switch (authenticator) {
            case 15:
            case 255:
            case 33023:
            case 0:
                break;
            // 32768 alone, bit 15 only, is accepted only from SDK 30 upward.
            case 32768:
                if (Build.VERSION.SDK_INT < 30) {
                    isAllowed = false;
                }
                break;
            // 32783 is 32768 plus 15. It is rejected only on SDK 28 and 29 and accepted on every
            // other level, including those below 28.
            case 32783:
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 28 && sdkInt <= 29) {
                    isAllowed = false;
                }
                break;
            // Every value not listed above, for example 1 or 16, is rejected regardless of SDK
            // level.
            default:
                isAllowed = false;
        }

        return isAllowed;
    }

    /**
     * Returns the same delegate object in every case. Its only effect is possibly setting
     * editorInfo.hintText.
     */
    public static InputConnection applyHintText(InputConnection delegate, EditorInfo editorInfo, View view) {

        // The hint is left alone if the editor already has one. A null delegate skips the walk and
        // is returned as null.
        if (delegate != null && editorInfo.hintText == null) {
            ViewParent parent;
            // Walks up the tree to the nearest WithHint and stops at the first parent that is
            // not a View.
            for(parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                if (parent instanceof WithHint) {
                    editorInfo.hintText = ((WithHint)parent).getHint();
                    return delegate;
                }
            }

            return delegate;
        } else {
            return delegate;
        }
    }

}
