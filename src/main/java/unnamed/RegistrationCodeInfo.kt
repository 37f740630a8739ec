/*
 * Gson model for a registration code result: an employee flag plus optional group branches, with
 * equals and hashCode overridden so the branch array is compared by content.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class RegistrationCodeInfo(
    @SerializedName("IsGroupEmployee")
    var isGroupEmployee: Boolean = false,
    @SerializedName("GroupBranches")
    var groupBranches: Array<GroupBranches>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match is required, so a subclass instance is never equal.
        if (javaClass != other?.javaClass) return false

        other as RegistrationCodeInfo

        if (isGroupEmployee != other.isGroupEmployee) return false
        val branches = groupBranches
        // Two null arrays are equal, but a null array never equals a present one.
        if (branches != null) {
            val otherBranches = other.groupBranches ?: return false
            if (!branches.contentEquals(otherBranches)) return false
        } else if (other.groupBranches != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isGroupEmployee.hashCode()
        // contentHashCode agrees with the content-based equals, and a null array adds 0.
        result = 31 * result + (groupBranches?.contentHashCode() ?: 0)
        return result
    }
}
