/*
 * Gson request body: the group id under "GroupId", null by default.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FormConfigurationRequest(
    @SerializedName("GroupId")
    var groupId: String? = null,
)
