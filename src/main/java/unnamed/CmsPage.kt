/*
 * Gson-mapped page content made of named properties and text areas.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CmsPage(
    @SerializedName("PageName")
    var pageName: String? = null,
    @SerializedName("PageProperty")
    var pagePropertyList: List<PageProperty>? = null,
    @SerializedName("TextArea")
    var textAreaList: List<TextArea>? = null
)
{
    /**
     * Each lookup returns the first entry whose name matches exactly, and null when the list is
     * null or nothing matches.
     */
    @Suppress("unused")
    fun getPagePropertyValueByName(name: String): String? = pagePropertyList
        ?.firstOrNull { name == it.propertyName }
        ?.propertyValue
    @Suppress("unused")
    fun getTextAreaByName(name: String): TextArea? = textAreaList
        ?.firstOrNull { name == it.textAreaName }
    @Suppress("unused")
    fun getTextAreaValueByName(name: String): String? = textAreaList
        ?.firstOrNull { name == it.textAreaName }
        ?.textAreaText
}
