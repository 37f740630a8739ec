/*
 * Preferences store that converts values through a cipher built from the given key. resolveValue
 * Base64-decodes and then decrypts to UTF-8 text. resolveDefault encrypts the UTF-8 bytes and then
 * Base64-encodes them. Both methods swallow any exception and return null, so a wrong key or a
 * corrupt value reads as missing.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

public class EncryptedPreferences extends SharedPreferencesStore {
    public final CipherHelper cipher;

    static {
        Logger.getLogger(EncryptedPreferences.class.getName());
    }

    public EncryptedPreferences(String key, SharedPreferences preferences) throws NoSuchAlgorithmException, InvalidKeySpecException {
        super(preferences);
        cipher = new CipherHelper(key);
    }

    @Override
    public final String resolveValue(String key, String value) {
        if (value == null) return null;
        try {
            byte[] decoded = CipherHelper.decode(value);
            byte[] decrypted = cipher.decrypt(decoded);
            return new String(decrypted, "UTF8");
        } catch (Exception e) {
            e.getClass().getSimpleName();
            e.getMessage();
            return null;
        }
    }

    @Override
    public final String resolveDefault(String key, String value) {
        if (value == null) return null;
        try {
            byte[] unencrypted = value.getBytes("UTF8");
            // Flag 2 is Base64.NO_WRAP, so the stored text has no line breaks.
            return Base64.encodeToString(cipher.encrypt(unencrypted), 2);
        } catch (Exception e) {
            e.getClass().getSimpleName();
            e.getMessage();
            return null;
        }
    }
}
