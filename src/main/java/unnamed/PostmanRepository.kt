package unnamed

import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * The dev builds' mock switches, one per service method, kept in the preferences.
 */
class PostmanRepository(val sharedPreferences: SharedPreferences) {

    var mocks: PostmanMocks = sharedPreferences.getString("POSTMAN_MOCKS_PREFS_KEY", null)
        ?.let { Gson().fromJson(it, PostmanMocks::class.java) } ?: PostmanMocks(defaultMockMap())

    fun defaultMockMap(): MutableMap<String, PostmanMock> = linkedMapOf()
}
