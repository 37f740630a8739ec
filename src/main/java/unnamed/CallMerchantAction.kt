package unnamed

import android.content.Intent
import com.galnevio.features.benefits.merchant.features.notification.display.MerchantNotificationFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** User action that initiates the call to merchant intent */
class CallMerchantAction(private val fragment: MerchantNotificationFragment) : () -> Unit {

        override fun invoke() {

            // Click listener to start intent to call merchant
            // if no phone number is found then an error message is displayed
            val sanitizedPhone: String = ImageUriFactory.formatPhone(
                fragment.viewModel.merchant.value?.phoneNumber ?: "")

            // The sanitized number is logged. A missing merchant or phone logs an empty value.
            FirebaseCrashlytics.getInstance().log(
                String.format(
                    "%s | %s | %s | %s",
                    "Offer Notification Activity",
                    "User Clicked",
                    "Button Call",
                    "(after text replace) thePhone=$sanitizedPhone"
                )
            )

            if (sanitizedPhone.isNotEmpty()) {
                // ACTION_CALL places the call without a dialer step and needs the CALL_PHONE
                // permission.
                val callIntent = Intent(Intent.ACTION_CALL).apply {
                    // Starting an activity from a non-activity context requires NEW_TASK, and
                    // appContext is used below.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = ImageUriFactory.createUri(2, sanitizedPhone)
                }

                fragment.appContext.startActivity(callIntent)
            } else {
                fragment.dialogUtil.show(
                    fragment.context,
                    MissingMenuItemError()
                )

            }
        }
}
