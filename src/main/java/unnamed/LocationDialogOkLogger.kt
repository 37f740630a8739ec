/*
 * When invoked, writes one Crashlytics breadcrumb that joins the category, action, label and an
 * empty value with " | ".
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

object LocationDialogOkLogger : () -> Unit {
    override fun invoke() {
        val category = "ProviderListVm - Location services Dialog"
        val action = "User Clicked"
        val label = "OK"
        val value = ""
        "%s | %s | %s | %s".format(category, action, label, value).let {
            FirebaseCrashlytics.getInstance().log(it)
        }
    }
}
