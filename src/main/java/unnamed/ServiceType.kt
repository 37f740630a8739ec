/*
 * Pairs each service type with its integer API code and display label.
 */
package unnamed

enum class ServiceType(val apiValue: Int, val label: String) {
    Negotiate(1, "Negotiation"),
    Cancel(2, "Cancellation")
}
