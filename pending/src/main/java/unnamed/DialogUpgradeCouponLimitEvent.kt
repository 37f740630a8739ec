package unnamed

/**
 *  This is the data required to show the upgrade coupon limit dialog.
 */
data class DialogUpgradeCouponLimitEvent(var title: String? = null,
                                         var message: String? = null,
                                         var negativeButtonListener: () -> Unit = {},
                                         var positiveButtonListener: () -> Unit = {}) : DialogEvent()
