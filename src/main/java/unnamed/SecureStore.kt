package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The store for the values kept apart from the plain settings: remembered user name and password
 * (EUN, EPW), member and group id caches (MemberIdCache, GroupIdCache) and the payment key (ESK).
 * Callers spell it SecureStore, SecurePreferences and SecureStorage. The application calls init once.
 */
object SecureStore {
    private lateinit var preferences: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        preferences = context.getSharedPreferences("SecurePrefs", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun put(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun get(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    @JvmStatic
    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
