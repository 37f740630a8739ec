package unnamed

/** The demo or dev account's credentials LoginFragment fills in when that account is chosen. */
data class DemoCredentials(val userName: String = "", val password: String = "")
