/*
 * Holds what a member enters during account activation, plus group-employee and branch data that
 * Gson reads from GroupBranches. The class is Serializable, so the whole object can be written
 * with Java serialization. equals and hashCode are written by hand because a data class compares
 * array properties by reference. Both of them treat branches by content, so they stay consistent
 * with each other.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** LoginViewModel, the activation screens and BeginActivationEventExtra call it MemberActivation. */
typealias MemberActivation = MemberActivationObj

data class MemberActivationObj(
    var memberActZipCode: String? = null,
    var memberActFirstName: String? = null,
    var memberActLastName: String? = null,
    var memberActEmail: String? = null,
    var memberActPhone: String? = null,
    var memberActPassword: String? = null,
    var activationCode: String? = null,
    var isGroupEmployee : Boolean? = null,
    var branchID : Int? = null,
    @SerializedName(value = "GroupBranches")
    var branches : Array<GroupBranches>? = null
): Serializable {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes means an instance of a subclass never equals this one.
        if (javaClass != other?.javaClass) return false

        other as MemberActivationObj

        if (memberActZipCode != other.memberActZipCode) return false
        if (memberActFirstName != other.memberActFirstName) return false
        if (memberActLastName != other.memberActLastName) return false
        if (memberActEmail != other.memberActEmail) return false
        if (memberActPhone != other.memberActPhone) return false
        if (memberActPassword != other.memberActPassword) return false
        if (activationCode != other.activationCode) return false
        if (isGroupEmployee != other.isGroupEmployee) return false
        if (branchID != other.branchID) return false
        // Two null arrays match, and one null with one non-null do not; otherwise the elements are
        // compared in order.
        if (branches != null) {
            if (other.branches == null) return false
            if (!branches.contentEquals(other.branches)) return false
        } else if (other.branches != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = memberActZipCode?.hashCode() ?: 0
        result = 31 * result + (memberActFirstName?.hashCode() ?: 0)
        result = 31 * result + (memberActLastName?.hashCode() ?: 0)
        result = 31 * result + (memberActEmail?.hashCode() ?: 0)
        result = 31 * result + (memberActPhone?.hashCode() ?: 0)
        result = 31 * result + (memberActPassword?.hashCode() ?: 0)
        result = 31 * result + (activationCode?.hashCode() ?: 0)
        result = 31 * result + (isGroupEmployee?.hashCode() ?: 0)
        // The Int is its own hash. For example, if only branchID = 5 is set, the result is 0 up to
        // here, then 5, then 31 * 5 = 155 after branches.
        result = 31 * result + (branchID ?: 0)
        // contentHashCode pairs with contentEquals, so equal objects share a hash.
        result = 31 * result + (branches?.contentHashCode() ?: 0)
        return result
    }
}
