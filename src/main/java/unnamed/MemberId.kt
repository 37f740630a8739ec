/*
 * Gson-mapped wrapper for a member id read from the "MemID" key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MemberId(
    @SerializedName("MemID")
    var memberId: String? = null,
    )
