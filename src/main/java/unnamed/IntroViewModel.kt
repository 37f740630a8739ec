/*
 * Holds the injected preferences and a stream of one-time navigation events.
 */
package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData

class IntroViewModel(val preferences: SharedPreferences) : BaseViewModel() {
    val navigationEvents = MutableLiveData<Event<ErrorType>>()
}
