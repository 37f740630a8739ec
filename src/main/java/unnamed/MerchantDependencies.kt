package unnamed

/** The merchant a nearby-offer notification is about (JSON under "dependencies"). */
data class NotificationDependencies(val merchant: Merchant? = null)

/**
 * The redemption a "had a problem" report is about: sent as JSON from the coupon screen (extra
 * MEMBER_REDEMPTION_ID) and to the report screen (argument "dependencies").
 */
data class RedemptionDependencies(val redemption: Redemption)
