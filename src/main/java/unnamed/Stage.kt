/*
 * Gson-mapped stage with a category id, an optional label and its service requests; the
 * constructor defaults are 0, null and an empty mutable list.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class Stage(
        @SerializedName("StageCategoryId")
        var stageCategoryId: Int = 0,
        @SerializedName("Label")
        var label: String? = null,
        @SerializedName("ServiceRequests")
        var serviceRequests: MutableList<BsServiceRequest> = mutableListOf()
)
{
    override fun toString(): String {
        return "Stage(stageCategoryId=$stageCategoryId, label=$label, serviceRequests=$serviceRequests)"
    }
}
