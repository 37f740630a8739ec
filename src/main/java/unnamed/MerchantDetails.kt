/*
 * A mutable merchant record. Name, address lines and logo URL default to empty strings but accept
 * null, while notePlace has no default and must always be supplied.
 */
package unnamed

data class MerchantDetails(
    var merchantName: String? = "",
    var merchantAddressLine1: String? = "",
    var merchantAddressLine2: String? = "",
    var merchantLogoUrl: String? = "",

    var notePlace: NotePlace
): MerchantDetailsSource {

    /**
     * String concatenation prints null fields as the text null instead of failing.
     */
    override fun toString(): String =
        "MerchantDetails(merchantName=" + merchantName +
                ", merchantAddressLine1=" + merchantAddressLine1 +
                ", merchantAddressLine2=" + merchantAddressLine2 +
                ", merchantLogoUrl=" + merchantLogoUrl +
                ", notePlace=" + notePlace +
                ")"
}
