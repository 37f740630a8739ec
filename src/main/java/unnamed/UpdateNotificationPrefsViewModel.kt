/*
 * Builds the switch rows for notification and security settings from SharedPreferences and
 * publishes them through LiveData. Notification choices are stored as Gson JSON under notePrefs.
 * savePreset writes that JSON from a preset name, and loadPrefItems, run from init, seeds it from
 * notePrefsDefault when it is absent and then reads it back. buildSecurityItems depends on
 * biometricEnabled being set first.
 */
package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData

import com.GalneVio.R
import com.google.gson.Gson
import unnamed.MerchantDetailsSource as SwitchItem

class UpdateNotificationPrefsViewModel(
        var updateNotificationPreferencesService: UpdateNotificationPreferencesService,
        val settings: SharedPreferences,
        val session: UserSession) : BaseViewModel() {

    companion object {
        /**
         * Maps a preset name, compared without regard to case, to one of three fixed
         * NotificationSettings: favs, off, or any other name. The result overwrites notePrefs.
         */
        fun savePreset(prefPreset: String, settings: SharedPreferences) {
            val gi: NotificationSettings = when {
                prefPreset.equals("favs", true) -> NotificationSettings(false, false, false, true, true, false)
                prefPreset.equals("off", true) -> NotificationSettings(false, false, false, false, false, false)
                else -> NotificationSettings(false, true, true, false, true, true)
            }
            settings.edit().putString("notePrefs", Gson().toJson(gi)).apply()
        }
    }

    /**
     * Only buildSecurityItems reads this flag, so it must be set before that method is called.
     */
    var biometricEnabled = false

    val resultLiveData = MutableLiveData<Event<DialogOrNavigation>>()
    override val error: MutableLiveData<Event<DialogOrNavigation>>
        get() = resultLiveData

    fun isRememberMe(): Boolean{
        return settings.getBoolean("REMEMBER_ME_AND_AUTO_LOGIN", false)
    }
    val securityItems = MutableLiveData<ArrayList<SwitchItem>>()
    val prefItems = MutableLiveData<ArrayList<SwitchItem>>()
    val extraItems = MutableLiveData<ArrayList<SwitchItem>>()

    init {
        loadPrefItems()
    }

    fun loadPrefItems(){
        var loadedPrefs = settings.getString("notePrefs", "")
        // An absent or empty notePrefs is seeded from notePrefsDefault, so the re-read below
        // always gets JSON written by savePreset.
        if (loadedPrefs.isNullOrEmpty())
            savePreset(settings.getString("notePrefsDefault", "") ?: "", settings)
        loadedPrefs = settings.getString("notePrefs", "")

        val gi = Gson().fromJson(loadedPrefs, NotificationSettings::class.java)
        val list: ArrayList<SwitchItem> = ArrayList()
        list.add(AppSettingsSwitchItem(R.string.label_turn_on_notifications, gi.on))
        list.add(AppSettingsSwitchItem(R.string.label_receive_dining_offers, gi.dining))
        list.add(AppSettingsSwitchItem(R.string.label_receive_shopping_offers, gi.shopping))
        // The fuel row sits between shopping and other only when FUEL_ENABLED is true, so the rows
        // after it move down by one position.
        if (settings.getBoolean("FUEL_ENABLED", false))
            list.add(AppSettingsSwitchItem(R.string.fuel_notifications_setting, gi.fuel))
        list.add(AppSettingsSwitchItem(R.string.label_receive_other_offers, gi.other))
        list.add(AppSettingsSwitchItem(R.string.label_receive_only_favorite_merchant_offers, gi.favs))
        prefItems.value = list

    }

    fun buildSecurityItems(){
        val list = arrayListOf<SwitchItem>(AppSettingsSwitchItem(R.string.remember_me_and_auto_login, isRememberMe()))
        if (biometricEnabled)
            list.add(AppSettingsSwitchItem(R.string.use_biometric_security, settings.getBoolean(
                "USE_BIOMETRIC_SECURITY_PREF", false)))
        else settings.edit().remove("USE_BIOMETRIC_SECURITY_PREF").apply()
        securityItems.value = list
    }
}
