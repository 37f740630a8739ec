/*
 * Holds a postal address and its coordinates, with Gson mapping each field to a capitalised JSON
 * key, and reports whether the address is incomplete.
 */
package unnamed

import com.google.gson.annotations.SerializedName

public data class Address2(
    @SerializedName("Street")
    var street: String? = "",
    @SerializedName("City")
    var city: String? = "",
    @SerializedName("State")
    var state: String? = "",
    @SerializedName("ZipCode")
    var zipCode: String? = "",
    @SerializedName("Latitude")
    var latitude: Double? = 0.0,
    @SerializedName("Longitude")
    var longitude: Double? = 0.0,
) {
    private fun isPart1Empty(): Boolean {
        return street.isNullOrEmpty()
    }

    private fun isPart2Empty(): Boolean {
        return city.isNullOrEmpty() || state.isNullOrEmpty() || zipCode.isNullOrEmpty()
    }

    /**
     * Null and empty strings both count as empty, so a street of "1 Main" with a city of "" gives
     * true. Latitude and longitude are never checked, so 0.0 coordinates alone do not make an
     * address incomplete.
     */
    public fun isAnyPartEmpty(): Boolean {
        return isPart1Empty() || isPart2Empty()
    }

    override fun toString(): String {
        return "Address(street=$street, city=$city, state=$state, zipCode=$zipCode, latitude=$latitude, longitude=$longitude)"
    }
}
