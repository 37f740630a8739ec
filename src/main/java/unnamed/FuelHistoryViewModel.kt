/*
 * Holds the selected tab of the fuel history screen, starting at 0, and logs each tab click to
 * Crashlytics before updating the selection.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics

class FuelHistoryViewModel : BaseViewModel() {
    val selectedTab: MutableLiveData<Int> = MutableLiveData()
    val transactions = MutableLiveData<Resource<ErrorType>>()

    init {
        selectedTab.value = 0
    }

    fun trackSelection(position: Int) {
        // Logs a pipe-separated breadcrumb whose last field is left empty, such as "… | User
        // Clicked | 2 | ".
        FirebaseCrashlytics.getInstance().log(
            String.format(
            "%s | %s | %s | %s",
            "Fuel Transaction History View Model",
            "User Clicked",
            position.toString(),
            ""
        ))

        selectedTab.value = position
    }

    companion object
}
