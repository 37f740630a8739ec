/*
 * Carries a group ID and a mobile HTML display flag from JSON.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GetUpgradeCms(

	@SerializedName("GroupId")
	var groupId: String? = null,

	@SerializedName("DisplayHtmlForMobile")
	var displayHtmlForMobile: Boolean? = null
)
