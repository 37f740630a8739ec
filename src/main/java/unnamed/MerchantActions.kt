package unnamed

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import com.galnevio.features.benefits.merchant.features.discount.display.DiscountDetailsActivity
import com.galnevio.features.benefits.merchant.features.list.MerchantListFragment
import com.galnevio.features.benefits.merchant.features.notification.display.MerchantNotificationFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.math.BigDecimal

/** The "OK" of a dialog that only informs. */
object OkAction : () -> Unit {
    override fun invoke() {
    }
}

/** Amounts typed by the member: "$1,250.50" is 1250.50; text that is no number gives null. */
object Strings {
    fun parseAmount(text: String?): BigDecimal? =
        text?.replace("[$,\\s]".toRegex(), "")?.toBigDecimalOrNull()
}

/** The digits (and a leading +) of a phone number as typed or sent by the server. */
fun ImageUriFactory.Companion.formatPhone(phone: String): String =
    phone.filterIndexed { i, c -> c.isDigit() || (c == '+' && i == 0) }

/** Scrolls the merchant list so the merchant picked on the map is the top row. */
class ScrollToMerchantScroller(
    @Suppress("UNUSED_PARAMETER") fragment: MerchantListFragment,
    context: Context?
) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}

/** The coupon's Show (0), Online (1) and Call (2) buttons: each redeems the discount its way. */
class RedeemClickListener(
    private val index: Int,
    private val activity: DiscountDetailsActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val type = when (index) {
            0 -> RedemptionType.SHOW
            1 -> RedemptionType.ONLINE
            else -> RedemptionType.CALL
        }
        FirebaseCrashlytics.getInstance().log(
            String.format("%s | %s | %s | %s", "DiscountDetailsActivity", "User Clicked", "Redeem", type.name)
        )
        activity.viewModel.redeemDiscount2(type)
    }
}

/** The "Call" of a call redemption: opens the dialer with the merchant's number. */
class CallRedemptionAction(
    private val activity: DiscountDetailsActivity,
    private val phoneNumber: String
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Intent.ACTION_DIAL, ImageUriFactory.createUri(2, ImageUriFactory.formatPhone(phoneNumber)))
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}

/** The notification screen's call button: asks for CALL_PHONE, then calls the merchant. */
class CallButtonListener(private val fragment: MerchantNotificationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        ApiHelper.runWithPermissions(
            fragment.activity,
            arrayOf(android.Manifest.permission.CALL_PHONE),
            PermissionRationale(
                rationaleMessage = "This action cannot be completed without the requested permission",
                blockedMessage = "This action cannot be completed without the requested permission"
            ),
            CallMerchantAction(fragment)
        )
    }
}

/** A merchant whose notifications the member muted, as stored by [MuteDatabase]. */
class Mute(
    merchName: String,
    merchCity: String,
    merchState: String,
    merchLat: Double?,
    merchLogoURL: String,
    merchAddress: String
) : NotePlace() {
    init {
        this.merchName = merchName
        this.merchCity = merchCity
        this.merchState = merchState
        this.merchLat = merchLat
        this.merchLogoURL = merchLogoURL
        this.merchAddress = merchAddress
    }
}
