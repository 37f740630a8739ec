/*
 * Gson-mapped action record; each nullable field reads the same-named JSON key and stays null when
 * absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Action(
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("buttonText")
    var buttonText: String? = null,
    @SerializedName("title")
    var title: String? = null
)
