package unnamed

/** Marker class for log lines of the login screen; being top-level, it has no enclosing method. */
class LoginFragmentTag
