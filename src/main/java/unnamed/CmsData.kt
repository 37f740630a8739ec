/*
 * Holds the CMS page list Gson reads from CmsPages and finds a page in it by name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class CmsData(
    @SerializedName("CmsPages")
    var cmsPages: List<CmsPage>? = null,
) {
    /**
     * Null when the list is absent or no page matches.
     */
    fun getCmsPageByName(name: String?): CmsPage? = cmsPages?.firstOrNull { it.pageName == name }
}
