/*
 * Gson-mapped branch name and id, defaulting to an empty name and id 0.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class GroupBranches(
    @SerializedName("BranchName")
    var branchName: String = "",
    @SerializedName("BranchId")
    var branchId: Int = 0,
    )
