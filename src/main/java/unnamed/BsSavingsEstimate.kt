/*
 * Gson-mapped savings estimate for one biller, with every field nullable and defaulting to null
 * when absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BsSavingsEstimate(
    @SerializedName("BillerId")
    var billerId: Int? = null,
    @SerializedName("TotalSavings")
    var totalSavings: String? = null,
    @SerializedName("AverageSavingsLength")
    var averageSavingsLength: Int? = null,
    @SerializedName("SavingsVerbiage")
    var savingsVerbiage: String? = null,
)
