/*
 * Holds observable state for a content screen: a screen-state stream, web view content, and a
 * single error-event stream reachable under several names. Values change only when callers post to
 * these fields.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import unnamed.ContentViewModel.Companion.ScreenState as ContentUiState

class ContentViewModel(session: UserSession, private val sanitizer: InputSanitizer) : TimestampedRecord() {
    companion object {
        enum class ScreenState {
            SHOW_LOADING,
            SHOW_MAIN_CONTENT,
            SHOW_ERROR
        }
    }

    private val contentLiveData: MutableLiveData<Event<ErrorType>> = MutableLiveData()
    
    fun getContentLiveData(): MutableLiveData<Event<ErrorType>> {
        return contentLiveData
    }
    
    val messageLiveData: MutableLiveData<WebViewContent> = MutableLiveData()

    val stateLiveData: MutableLiveData<ScreenState> = MutableLiveData()

    var uiState : ContentUiState? = null

    lateinit var dependencies: ContentRequest
    val urlFormatter: InputSanitizer = sanitizer
    /**
     * eventLiveData and navigateEvent both return contentLiveData, so all three names share one
     * stream.
     */
    val eventLiveData: MutableLiveData<Event<ErrorType>> get() = contentLiveData
    val navigateEvent: MutableLiveData<Event<ErrorType>> get() = contentLiveData
}
