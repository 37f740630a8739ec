package unnamed

import android.content.Context
import java.util.UUID

/**
 * The store for the values kept apart from the plain settings: remembered user name and password
 * (EUN, EPW), member and group id caches (MemberIdCache, GroupIdCache) and the payment key (ESK).
 * Callers spell it SecureStore, SecurePreferences and SecureStorage. The application calls init once.
 */
object SecureStore {
    private lateinit var store: EncryptedPreferences

    /** Opens the store; its values are encrypted under a secret made once for this installation. */
    @JvmStatic
    fun init(context: Context) {
        val preferences = context.getSharedPreferences("SecurePrefs", Context.MODE_PRIVATE)
        val secret = preferences.getString("ESS", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("ESS", it).apply() }
        store = EncryptedPreferences(secret, preferences)
    }

    @JvmStatic
    fun put(key: String, value: String?) {
        store.preferences.edit().putString(key, store.resolveDefault(key, value)).apply()
    }

    @JvmStatic
    fun get(key: String, defaultValue: String?): String? =
        store.resolveValue(key, store.preferences.getString(key, null)) ?: defaultValue

    @JvmStatic
    fun remove(key: String) {
        store.preferences.edit().remove(key).apply()
    }
}
