package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * The bill negotiation intro overlay. Its text comes with the linkage info's CMS data (the view
 * model's introPageOverlayText); isDisplayed keeps the overlay to one showing.
 */
class IntroPageRepository(private val overlayText: MutableLiveData<String?>) {
    var isDisplayed = false

    /** Once the overlay has been shown, a recreated screen gets no text to show it again. */
    fun fetchIntroPage() {
        if (isDisplayed) overlayText.value = null
    }
}
