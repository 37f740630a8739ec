/*
 * Holds either HTML or a URL for a web view; isValid is true only when exactly one of them is
 * non-empty.
 */
package unnamed

data class WebViewContent(val html : String? = null, var url : String? = null) {

    fun isValid() : Boolean {
        // If both are set, or both are empty, the result is false.
        return (!html.isNullOrEmpty() and url.isNullOrEmpty()) or
                (html.isNullOrEmpty() and !url.isNullOrEmpty())
    }
}
