/*
 * Gson model of notification toggles; only fuel has an explicit JSON key and defaults to true.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class NotificationSettings(
    var other: Boolean = false,
    var dining: Boolean = false,
    @SerializedName("Fuel")
    var fuel: Boolean = true,
    var favs: Boolean = false,
    var on: Boolean = false,
    var shopping: Boolean = false
)
