/*
 * Holds the current CMS data in LiveData and resolves a page reference to display text. When the
 * data, page or text cannot be read, it falls back to a string resource. Subclasses supply the
 * Context used for that fallback and the InputSanitizer applied to text-area content. Each step of
 * a lookup is logged, and fallbacks are noted in Crashlytics.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics

abstract class BaseCmsCache {

    companion object {
        enum class PageType {
            TextArea,
            PageProperty
        }

        interface CmsPageRef {
            val pageName: String
            val type: PageType
            val propertyOrTextAreaName: String
            val backupTextResourceId: Int?
        }
    }

    val cmsLiveData = MutableLiveData<CmsData>()

    abstract val appContext: Context
    abstract val textFormatter: InputSanitizer

    /**
     * Returns sanitized text-area content or the property value as a string; otherwise it returns
     * the backup resource string, or an empty string when the reference has no backup.
     */
    fun getCmsText(page: CmsPageRef): String {
        // this empty local class lets getCmsText look up its own
        // method name through its enclosing method, for logging
        class BaseCmsCacheHelper
        val methodName = BaseCmsCacheHelper::class.java.enclosingMethod?.name.orEmpty()
        Logger.e(
            "BaseCmsCache",
            methodName,
            "called",
            "pageName=" + page.pageName
        )
        // The value stays null until setCmsData has run, which sends every earlier lookup to the
        // backup path.
        val retVal = cmsLiveData?.value
        if (retVal != null) {
            Logger.e("BaseCmsCache", methodName, "mCmsData != null", "true")
            val cmsPage = retVal.getCmsPageByName(page.pageName)
            if (cmsPage != null) {
                when (page.type) {
                    BaseCmsCache.Companion.PageType.TextArea -> {
                        try {
                            return textFormatter.sanitize(cmsPage.getTextAreaByName(page.propertyOrTextAreaName)?.textAreaText)
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance()
                                .recordException(e)
                        }
                    }
                    BaseCmsCache.Companion.PageType.PageProperty -> {
                        // Property values are returned through toString without passing through
                        // textFormatter.
                        return cmsPage.getPagePropertyValueByName(page.propertyOrTextAreaName).toString()
                    }
                }
            } else {
                Logger.e("BaseCmsCache", methodName, page.pageName, "page not found")
            }
        } else {
            Logger.e("BaseCmsCache", methodName, page.pageName, "return val is Empty")
        }

        // Soft fail with backup copy
        page.backupTextResourceId?.let { textId ->
            val backupText = appContext.resources.getString(textId)
            FirebaseCrashlytics.getInstance().log(
                java.lang.String.format(
                    "%s | %s | %s | %s",
                    "BaseCmsCache",
                    String.format("getCmsTextForPage(%s)", page.pageName),
                    "Using backup text resource",
                    backupText
                )
            )
            return backupText
        }

        FirebaseCrashlytics.getInstance().log(
            java.lang.String.format(
                "%s | %s | %s | %s",
                "BaseCmsCache",
                String.format("getCmsTextForPage(%s)", page.pageName),
                "return val is Empty",
                ""
            )
        )

        return ""
    }

    /**
     * LiveData.value must be set on the main thread, so calling this from another thread throws.
     */
    fun setCmsData(cmsData: CmsData) {
        cmsLiveData.value = cmsData
    }
}
