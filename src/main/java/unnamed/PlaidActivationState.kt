/*
 * Activation stages, each paired with its integer API value.
 */
package unnamed

enum class PlaidActivationState(val apiValue: Int) {
    NotActivated(0),
    ExcentusActivatedAndPlaidNotActivated(1),
    ExcentusAndPlaidAreActivated(2)
}
