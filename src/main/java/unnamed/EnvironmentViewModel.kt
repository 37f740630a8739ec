/*
 * Picks the demo accounts offered for selection once, at construction. The application ID chooses
 * a team, and ApiUrls supplies the environment used to filter that team's accounts.
 */
package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData

class EnvironmentViewModel constructor(
    var settings: SharedPreferences,
    var urls: ApiUrls
) : BaseViewModel() {
    val state = MutableLiveData<Event<DialogOrNavigation>>()
    val environments = MutableLiveData<Array<DemoAccount>>()

    init {
        val flavor: String = BuildConfig.APPLICATION_ID
        val team: Team? =
            when {
                // IDs are compared ignoring case, and any other ID leaves team null.
                flavor.equals("com.example.app.SalesDemo", true) -> Team.SALES
                flavor.equals("com.example.app.DevSwitcher", true) -> Team.DEV
                else -> null
            }

        // Accounts shared by all teams, plus this build's team accounts for the current environment
        val accounts = DemoAccount.values().filter {
            it.team == Team.ALL
                    || it.team == team && it.environment == urls.environment
        }

        // Calling setValue here means the view model has to be constructed on the main thread.
        environments.value = accounts.toTypedArray()
    }

    companion object {
    }
}
