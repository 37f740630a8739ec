/*
 * Gson model holding PostmanMock entries by String key under "Map".
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PostmanMocks(
        @SerializedName("Map") var map: MutableMap<String, PostmanMock> = linkedMapOf()
)
