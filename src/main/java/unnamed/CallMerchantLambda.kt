/*
 * A click callback that logs a call attempt to Crashlytics, then starts a phone call to the given
 * number from the fragment's context.
 */
package unnamed

import android.content.Intent
import com.galnevio.features.benefits.merchant.features.list.MerchantListFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CallMerchantLambda(
        private val fragment: MerchantListFragment,
        private val phone: String
) : Function0<Unit> {
    override fun invoke() {
        val thePhone = ImageUriFactory.formatPhone(phone)
        FirebaseCrashlytics.getInstance().log(String.format(
                "%s | %s | %s | %s",
                "Offer Notification Activity", "User Clicked", "Button Call", "(after text replace) thePhone=$thePhone"
        ))
        // ACTION_CALL dials at once and needs the CALL_PHONE permission; NEW_TASK lets it start
        // from a context that is not an Activity.
        val intent = Intent(Intent.ACTION_CALL).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        // The number already formatted for the log is formatted again before the URI is built.
        val phoneUri = ImageUriFactory.createUri(2, ImageUriFactory.formatPhone(thePhone))
        intent.data = phoneUri
        fragment.appContext.startActivity(intent)
    }
}
