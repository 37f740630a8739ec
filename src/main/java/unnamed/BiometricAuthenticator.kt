package unnamed

/** Marker class whose enclosing method names the biometric check in LoginViewModel's log lines. */
class BiometricAuthenticator
