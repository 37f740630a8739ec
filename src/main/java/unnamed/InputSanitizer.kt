package unnamed

/** Cleans CMS and tile text for display: no text becomes "", non-breaking spaces become spaces. */
class InputSanitizer {
    fun sanitize(text: String?): String = text?.replace('\u00a0', ' ')?.trim() ?: ""
}
