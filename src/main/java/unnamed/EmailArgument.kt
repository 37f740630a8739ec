package unnamed

/** Extra of the event that opens Forgot Password: the typed e-mail when it is a valid address. */
data class EmailArgument(val email: String?)
