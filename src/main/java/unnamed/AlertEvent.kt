package unnamed

/** Asks the login screen to replay the alert the app was opened with (MainActivity.handleAlertIntent). */
class AlertEvent : BaseEvent()
