/*
 * Holds a member's group id and theme from the GroupId and Theme keys; either may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GroupInformation(
    @SerializedName("GroupId")
    var groupId: Int? = null,
    @SerializedName("Theme")
    var theme: Theme? = null,
)
