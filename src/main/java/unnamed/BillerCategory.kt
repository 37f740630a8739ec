/*
 * Gson-mapped category that holds its billers; toString yields the category name, or "null" when
 * the name is unset.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillerCategory(
    @SerializedName("CategoryId")
    var categoryId: Int? = null,
    @SerializedName("Category")
    var category: String? = null,
    @SerializedName("Billers")
    var billers: List<Biller> = ArrayList()
)
{
    override fun toString(): String = category.toString()
}
