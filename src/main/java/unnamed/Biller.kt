package unnamed

import com.google.gson.annotations.SerializedName

data class Biller(
    @SerializedName("BillerId")
    var billerId: Int? = null,
    @SerializedName("Name")
    var name: String? = null,
) {
    /** The spinners show the biller's name. */
    override fun toString(): String = name.toString()
}
