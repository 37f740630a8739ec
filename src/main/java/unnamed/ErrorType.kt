package unnamed

/**
 * What a view model hands its screen to do: a dialog to show, a screen to go to, an action to
 * run. BaseFragment.handleParameters acts on each kind.
 */
interface ErrorType

typealias DialogOrNavigation = ErrorType
typealias DialogState = ErrorType
typealias UiEvent = ErrorType
typealias UxEventParameters = ErrorType
typealias FragmentParameters = ErrorType
typealias NavigationEvent = ErrorType
