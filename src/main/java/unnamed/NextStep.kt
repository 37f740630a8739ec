package unnamed

/** What LoginResponse.NextStep asks the app to do after signing in. */
enum class NextStep(val apiValue: Int) {
    OpenMainView(1),
    ChangePassword(2)
}
