package unnamed

/** The app's configuration blocks access for now, so the login doesn't go ahead. */
class PreventAccessEvent : BaseEvent()
