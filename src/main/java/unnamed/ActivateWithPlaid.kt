/*
 * Holds a public token and an account id under Gson's PublicToken and AccountId keys; both are
 * nullable and default to empty.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ActivateWithPlaid(
    @SerializedName("PublicToken")
    var publicToken: String? = "",

    @SerializedName("AccountId")
    var accountId: String? = "",
)
