package unnamed

import android.net.Uri
import java.io.File

/**
 * Builds the URIs the app opens: web pages, phone numbers, files, and the links of menu tiles
 * (a schema such as "tel:" or "https://" followed by the tile's uri).
 */
class ImageUriFactory {

    enum class ImageUriType { DEEP_LINK, DOWNLOAD, PHONE, EMAIL, UNSUPPORTED, WEB_VIEW }

    companion object {
        /**
         * [type] 0 takes [value] as it is, 1 a web address (https:// added when it has no
         * scheme), 2 a phone number, 4 a file path.
         */
        fun createUri(type: Int, value: String): Uri = when (type) {
            1 -> Uri.parse(if (value.contains("://")) value else "https://$value")
            2 -> Uri.parse("tel:" + value.filter { it.isDigit() || it == '+' })
            4 -> Uri.fromFile(File(value))
            else -> Uri.parse(value)
        }

        fun createTileUri(schema: String?, uri: String?): Uri = Uri.parse(schema.orEmpty() + uri.orEmpty())

        /** What a tile's schema opens; null when it has none. */
        fun uriTypeFor(schema: String?): ImageUriType? {
            if (schema.isNullOrEmpty()) return null
            val scheme = schema.lowercase()
            return when {
                scheme.startsWith("tel:") -> ImageUriType.PHONE
                scheme.startsWith("mailto:") -> ImageUriType.EMAIL
                scheme.startsWith("http://") || scheme.startsWith("https://") -> ImageUriType.WEB_VIEW
                scheme.startsWith("market://") -> ImageUriType.DOWNLOAD
                scheme.matches(Regex("[a-z][a-z0-9+.-]*:(//)?")) -> ImageUriType.DEEP_LINK
                else -> ImageUriType.UNSUPPORTED
            }
        }
    }
}
