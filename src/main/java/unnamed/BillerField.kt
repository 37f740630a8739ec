/*
 * Gson-mapped biller form field whose user-entered value is later sent as a key-value pair.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BillerField(
    @SerializedName("Key")
    var key: String? = null,

    @SerializedName("Label")
    var label: String? = null,

    @SerializedName("FieldType")
    var fieldType: Int? = null,

    @SerializedName("RequiredWithAttachment")
    var requiredWithAttachment: Boolean? = false,

    var userEnteredValue: String? = null
) {

    /**
     * Only TextEntry is recognized; any other fieldType, including null, maps to null.
     */
    val fieldTypeEnum: ApiType?
        get() = if (fieldType == ApiType.TextEntry.apiValue) ApiType.TextEntry else null

    /**
     * A null key or value becomes an empty string, so submission always gets two non-null strings.
     */
    val keyValuePairForSubmission: Pair<String, String>
        get() = Pair(key ?: "", userEnteredValue ?: "")

    /**
     * The text starts with BsBillerField rather than the class name.
     */
    override fun toString(): String =
        "BsBillerField(key=$key, label=$label, fieldType=$fieldType, " +
            "requiredWithAttachment=$requiredWithAttachment, userEnteredValue=$userEnteredValue)"
}
