package unnamed

/** After a redemption problem has been shown: the coupon screen closes. */
class RedemptionDialogOrNavigation(val message: String? = null) : BaseEvent()

/** A server error the coupon screen handles itself (code 1096: fuel rewards not active). */
class ErrorResponseEvent(val errorResponse: ErrorResponse) : BaseEvent() {
    val message: String? get() = errorResponse.message

    override fun toString(): String = "ErrorResponseEvent(code=${errorResponse.code}, message=$message)"
}

/** Something the screen needed was missing: the default error dialog. */
typealias MissingMenuItemError = DefaultErrorEvent

/** The member has used all free coupons (server code 1013). */
typealias CouponLimitDialogEvent = DialogUpgradeCouponLimitEvent

/** A form was sent and accepted. */
class SuccessContent : BaseEvent()

/** The rows changed in place: redraw them. */
class RefreshEvent : BaseEvent()

/** What the member says happened with a redemption, by the number the server keeps. */
enum class RedemptionResultType(val apiValue: Int) {
    WORKED(1),
    DID_NOT_USE(2),
    DID_NOT_WORK(3),
}
