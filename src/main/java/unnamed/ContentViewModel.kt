package unnamed

import unnamed.ContentViewModel.Companion.ScreenState as ContentUiState

class ContentViewModel(session: UserSession, private val sanitizer: InputSanitizer) : TimestampedRecord() {
    companion object {
        enum class ScreenState {
            SHOW_LOADING,
            SHOW_MAIN_CONTENT,
            SHOW_ERROR
        }
    }

    private val contentLiveData: LiveValue<Event<ErrorType>> = LiveValue()
    
    /**
     * Returns the held instance itself, not a copy.
     */
    fun getContentLiveData(): LiveValue<Event<ErrorType>> {
        return contentLiveData
    }
    
    val messageLiveData: LiveValue<WebViewContent> = LiveValue()

    val stateLiveData: MutableStateLiveData<ScreenState> = MutableStateLiveData()

    /**
     * Null until something assigns it, so readers must handle the unset case.
     */
    var uiState : ContentUiState? = null

    lateinit var dependencies: ContentRequest
    val urlFormatter: InputSanitizer = sanitizer
    val eventLiveData: LiveValue<Event<ErrorType>> get() = contentLiveData
    val navigateEvent: LiveValue<Event<ErrorType>> get() = contentLiveData
}
