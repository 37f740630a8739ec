package unnamed

/**
 * How a discount is redeemed, by the number the server sends for it.
 */
enum class RedemptionType(val apiValue: Int) {
    SHOW(1),
    ONLINE(2),
    CALL(3),
}
