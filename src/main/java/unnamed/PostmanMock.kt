/*
 * Describes a mock response to request for a named API method and the headers that ask for it.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PostmanMock(@SerializedName("MethodName") var methodName: String,
                       @SerializedName("IsActive") var isActive: Boolean = false,
                       @SerializedName("x-mock-response-name") var mockResponseName: String? = null) {

    /**
     * A null mockResponseName is sent as an empty header value.
     */
    fun getExtraHeaders() = mapOf(
            "x-mock-response-name" to (mockResponseName ?: ""),
            "x-api-key" to "POSTMAN_API_KEY_PLACEHOLDER")
}
