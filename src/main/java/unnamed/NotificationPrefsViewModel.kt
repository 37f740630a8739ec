/*
 * Loads the user's notification preset through the injected service and publishes the preset name
 * in prefsLiveData, with failures posted as events on error. The listener registered in init fills
 * both LiveData fields. It also stores the preset in SharedPreferences through
 * UpdateNotificationPrefsViewModel.savePreset.
 */
package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData

import com.google.firebase.crashlytics.FirebaseCrashlytics
import unnamed.NavMenuTileFactory as MenuUtil

class NotificationPrefsViewModel(var getNotificationPreferencesService: NotificationSettingsService, menuUtil: MenuUtil, var settings: SharedPreferences): BaseViewModel(){
    override val error: MutableLiveData<Event<DialogOrNavigation>>
        get() = errorLiveData
    private val errorLiveData: MutableLiveData<Event<DialogOrNavigation>> = MutableLiveData()
    val prefsLiveData = MutableLiveData<String>()

    init {
        getNotificationPreferencesService.setListener( object: NotificationSettingsService.NotificationPreferencesListener {
            override fun onError(errorResponse: ErrorResponse) {
                // The same MissingMenuItemError event is posted whatever the ErrorResponse holds.
                errorLiveData.value = Event(MissingMenuItemError())
            }

            override fun onSuccess(result: ApiErrorResponse) {
                try {
                    prefsLiveData.value =
                        (result.memberProperties[0] as NotificationMemberProperties).propertyData
                    // Saving turns the preset name into NotificationSettings JSON under notePrefs,
                    // which loadPrefItems later reads back.
                    UpdateNotificationPrefsViewModel.savePreset(
                        (result.memberProperties[0] as NotificationMemberProperties).propertyData,
                        settings
                    )
                }catch (e: NullPointerException){
                    // Only a NullPointerException is caught here, and it is sent to Crashlytics
                    // instead of being shown to the user.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

        })
    }

}
