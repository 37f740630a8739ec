/*
 * Shows an error alert with a Close button, an optional "Don't Show Again" button and an optional
 * link button, with its dependencies injected through Dagger Android. The caller sets message,
 * title, buttonLabel, type and url before the dialog is created. onSaveInstanceState and
 * onCreateDialog carry these values across recreation. Each button gets an
 * ErrorDialogClickListener whose kind selects the action: 0 logs and dismisses, 1 stores the
 * message in preferences and dismisses, 2 logs and opens the url.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import androidx.fragment.app.DialogFragment
import unnamed.ImageUriFactory as UriUtil
import javax.inject.Inject

class ErrorDialogFragment : DialogFragment(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var appContext: Context
    /**
     * Must be set before onCreateDialog runs, because reading an uninitialized lateinit throws.
     */
    lateinit var message: String
    @JvmField
    var title: String? = null
    @JvmField
    var buttonLabel: String? = null
    @JvmField
    var type: String? = null
    @JvmField
    var url: String? = null

    @Inject
    lateinit var settings: SharedPreferences

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so settings and appContext are ready by the time
        // the dialog is built.
        ApiHelper.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState != null) {
            // The message is restored only if it was saved, and the other fields may come back
            // null.
            savedInstanceState.getString("message")?.let { message = it }
            title = savedInstanceState.getString("title")
            buttonLabel = savedInstanceState.getString("buttonLabel")
            type = savedInstanceState.getString("type")
            url = savedInstanceState.getString("url")
        }
        val url = this.url
        val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(this.requireActivity())
        dialogBuilder.setMessage(this.message)
        if(!title.isNullOrEmpty()){
            dialogBuilder.setTitle(title)
        }

        dialogBuilder.setNegativeButton("Close", ErrorDialogClickListener( 0, this, dialogBuilder, url))
        // The neutral button is shown unless "PreventAccess" is true; a missing key defaults to
        // false, so the button appears.
        if (!this.settings.getBoolean("PreventAccess", false)) {
            dialogBuilder.setNeutralButton("Don't Show Again", ErrorDialogClickListener( 1, this, dialogBuilder, url))
        }

        // The positive button is added only when type is exactly "url" and url is non-empty, with
        // its label falling back to "GO".
        if (this.type != "url" || url.isNullOrEmpty()) {
        } else {
            val str = "GO"
            dialogBuilder.setPositiveButton(this.buttonLabel ?: str, ErrorDialogClickListener( 2, this, dialogBuilder, url))
        }
        val dialog: AlertDialog = dialogBuilder.create()
        return dialog as Dialog
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The check avoids an exception when the message was never set.
        if (::message.isInitialized) {
            outState.putString("message", message)
        }
        outState.putString("title", title)
        outState.putString("buttonLabel", buttonLabel)
        outState.putString("type", type)
        outState.putString("url", url)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return this.androidInjector
    }

    companion object

    /**
     * kind is 0, 1 or 2 as passed by onCreateDialog, and url is the value captured when the dialog
     * was built.
     */
    internal class ErrorDialogClickListener(private val kind: Int, private val fragment: ErrorDialogFragment, private val builder: AlertDialog.Builder, private val url: String?) : DialogInterface.OnClickListener {

        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            when (kind) {
                0 -> {
                    // close button
                    FirebaseCrashlytics.getInstance().log(
                            String.format("%s | %s | %s | %s",
                                    "Error Dialog Fragment",
                                    "User Clicked",
                                    "Close",
                                    "Title=" + fragment.title + " | Message=" + fragment.message))

                    fragment.dismiss()
                }
                1 -> {
                    // do not show again button: remember this message so it can be suppressed
                    fragment.settings.edit().putString("PrefSuppressLastPaMessageIfMatches", fragment.message).apply()

                    fragment.dismiss()
                }
                2 -> {
                    val buttonLabel = fragment.buttonLabel ?: "GO"

                    FirebaseCrashlytics.getInstance().log(
                            String.format("%s | %s | %s | %s",
                                    "Error Dialog Fragment",
                                    "User Clicked",
                                    buttonLabel,
                                    "Title=" + fragment.title + " | Message=" + fragment.message + " | Type=" + fragment.type))
                    // A null url becomes an empty string before the uri is built.
                    val uri = UriUtil.createUri(0, url.orEmpty())
                    val intent = Intent("android.intent.action.VIEW", uri)
                    // NEW_TASK is required because the activity is started from the application
                    // context, not from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        fragment.appContext.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }

        }
    }
}
