/*
 * Builds and shows the app's dialogs from a DialogEvent. show checks the context and picks a
 * builder method by the event's runtime type. Each builder resolves its texts, attaches the
 * matching listener classes and calls show on the created dialog. Texts resolve in one order: a
 * non-empty string on the event wins, then a resource id, then a fallback string or empty text.
 * Every public method catches Exception and records it with Crashlytics, so an exception while
 * building or showing a dialog is not thrown to the caller.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.GalneVio.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;
import java.util.Locale;

public final class DialogFactory {

    /**
     * The positive button is always added; the neutral and negative buttons are added only when
     * their resolved labels are non-empty. The event's onShow runs after show returns; if building
     * or showing throws, onShow is skipped and the exception is recorded.
     */
    public final void showAlertDialog(Context context, AlertDialogEvent event) {
        try {
            Integer titleResource = event.titleResource;
            Integer messageResource = event.messageResource;
            Integer positiveButtonTitleResource = event.positiveButtonTitleResource;
            Integer neutralButtonTitleResource = event.neutralButtonTitleResource;
            Integer negativeButtonTitleResource = event.negativeButtonTitleResource;
            String str = event.title;
            String title;
            // Example: title "" with titleResource set uses the resource text; with both missing
            // the title is "", so no title is set on the builder.
            if (!(str == null || str.length() == 0)) {
                title = event.title;
                if (title == null) {
                    title = "";
                }
            } else if (titleResource != null) {
                title = context.getString(titleResource.intValue());
            } else {
                title = "";
            }
            String str2 = event.message;
            String message;
            if (!(str2 == null || str2.length() == 0)) {
                message = event.message;
                if (message == null) {
                    message = "";
                }
            } else if (messageResource != null) {
                message = context.getString(messageResource.intValue());
            } else {
                message = "";
            }
            String str3 = event.positiveButtonTitle;
            String positiveTitle;
            if (!(str3 == null || str3.length() == 0)) {
                positiveTitle = event.positiveButtonTitle;
                if (positiveTitle == null) {
                    positiveTitle = "";
                }
            } else if (positiveButtonTitleResource != null) {
                positiveTitle = context.getString(positiveButtonTitleResource.intValue());
            } else {
                // Only the positive label has a non-empty default, the OK string; the neutral and
                // negative defaults of "" leave those buttons out below.
                positiveTitle = context.getString(R.string.ok);
            }
            String str4 = event.neutralButtonTitle;
            String neutralTitle;
            if (!(str4 == null || str4.length() == 0)) {
                neutralTitle = event.neutralButtonTitle;
                if (neutralTitle == null) {
                    neutralTitle = "";
                }
            } else if (neutralButtonTitleResource != null) {
                neutralTitle = context.getString(neutralButtonTitleResource.intValue());
            } else {
                neutralTitle = "";
            }
            String str5 = event.negativeButtonTitle;
            // Starts as "" so that, with no string and no resource, the negative button is left
            // out.
            String negativeTitle = "";
            if (!(str5 == null || str5.length() == 0)) {
                String str6 = event.negativeButtonTitle;
                if (str6 != null) {
                    negativeTitle = str6;
                }
            } else if (negativeButtonTitleResource != null) {
                negativeTitle = context.getString(negativeButtonTitleResource.intValue());
            }
            androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
            // The argument order differs by kind: the event comes first for kind 2 and last for
            // kinds 0 and 1.
            alertDialogBuilder.setPositiveButton(positiveTitle, new AlertDialogClickListener(2, event, positiveTitle, title, message));
            if (title.length() > 0) {
                alertDialogBuilder.setTitle(title);
            }
            // The message is set even when it is empty.
            alertDialogBuilder.setMessage(message);
            if (neutralTitle.length() > 0) {
                alertDialogBuilder.setNeutralButton(neutralTitle, new AlertDialogClickListener(0, neutralTitle, title, message, event));
            }
            if (negativeTitle.length() > 0) {
                alertDialogBuilder.setNegativeButton(negativeTitle, new AlertDialogClickListener(1, negativeTitle, title, message, event));
            }
            // The event's onDismiss fires for every dismissal, including those the click listeners
            // make when the event's dismiss flags are set.
            alertDialogBuilder.setOnDismissListener(new AlertDialogDismissListener(event));
            Dialog create = alertDialogBuilder.create();
            create.show();
            event.onShow.invoke();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shows a fixed dialog with the generic try-again title and message and an OK button whose
     * listener only logs and dismisses.
     */
    public final void showDefaultErrorDialog(Context context) {
        try {
            String string = context.getString(R.string.error_try_again_later_title);
            String string2 = context.getString(R.string.error_try_again_later);
            String string3 = context.getString(R.string.ok);
            androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
            alertDialogBuilder.setTitle(string);
            alertDialogBuilder.setMessage(string2);
            // The listener gets the OK text, title and message so that its log line names what the
            // user saw.
            alertDialogBuilder.setPositiveButton(string3, new DefaultErrorClickListener(string3, string, string2));
            Dialog create = alertDialogBuilder.create();
            create.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Dispatches on the event's runtime type in the order written. An event matching none of the
     * checks is ignored without a log, and an event that is an instance of several types goes to
     * the first match.
     */
    public final void show(Context context, DialogEvent event) {
        // A null context is not passed on: an exception is created and recorded, not thrown, so
        // the caller carries on.
        if (context != null) {
            try {
                if (event instanceof DefaultErrorEvent) {
                    showDefaultErrorDialog(context);
                } else if (event instanceof SampleMemoryEvent) {
                    showSampleMemoryDialog(context);
                } else if (event instanceof DialogUpgradeCouponLimitEvent) {
                    showUpgradeDialog(context, (DialogUpgradeCouponLimitEvent) event);
                } else if (event instanceof AlertDialogEvent) {
                    showAlertDialog(context, (AlertDialogEvent) event);
                } else if (event instanceof ErrorInfo) {
                    showCallFailedDialog(context, (ErrorInfo) event);
                } else if (event instanceof DialogEnterSavingsEvent) {
                    showEnterSavingsDialog(context, (DialogEnterSavingsEvent) event);
                } else if (event instanceof PostmanMockEvent) {
                    showPostmanMockDialog(context, (PostmanMockEvent) event);
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else {
            Exception exception = new Exception("Failed to show dialog because context was null.");
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    /**
     * Prefers the dialog built from errorInfo.errorResponse; a fallback dialog from the ErrorInfo
     * defaults is shown only when that method returns false.
     */
    public final void showCallFailedDialog(Context context, ErrorInfo errorInfo) {
        try {
            if (!showErrorResponseDialog(context, errorInfo.errorResponse)) {
                Integer num = errorInfo.defaultTitleResource;
                Integer num2 = errorInfo.defaultMessageResource;
                String str = errorInfo.defaultTitle;
                String string = null;
                // Title order: a non-empty defaultTitle, else defaultTitleResource, else the
                // generic try-again title.
                String string2 = (str == null || str.length() == 0 ? 1 : 0) != 0 ? num != null ? context.getString(num.intValue()) : context.getString(R.string.error_try_again_later_title) : errorInfo.defaultTitle;
                if (string2 == null) {
                    string2 = "";
                }
                String str3 = errorInfo.defaultMessage;
                // The message follows the same order: defaultMessage, then defaultMessageResource,
                // then the generic try-again message.
                if (!(str3 == null || str3.length() == 0)) {
                    string = errorInfo.defaultMessage;
                    if (string == null) {
                        string = "";
                    }
                } else if (num2 != null) {
                    string = context.getString(num2.intValue());
                } else {
                    string = context.getString(R.string.error_try_again_later);
                }
                String string3 = context.getString(R.string.ok);
                // This listener runs errorInfo.listener on click, so the ErrorInfo callback fires
                // only for this fallback dialog, never for the error-response one.
                CallFailedClickListener callFailedClickListener = new CallFailedClickListener(errorInfo, string3, string2, string);
                androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
                alertDialogBuilder.setMessage(string);
                alertDialogBuilder.setTitle(string2);
                alertDialogBuilder.setPositiveButton(string3, callFailedClickListener);
                Dialog create = alertDialogBuilder.create();
                create.show();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Returns true only when the response has a message and the dialog was shown. The flag is set
     * after show, so any exception leaves it false and lets showCallFailedDialog fall back. A null
     * response makes the field read throw inside the try; that is recorded and also returns false.
     */
    public final boolean showErrorResponseDialog(Context context, ErrorResponse errorResponse) {
        boolean z = false;
        try {
            if (!TextUtils.isEmpty(errorResponse.message)) {
                androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
                alertDialogBuilder.setPositiveButton(R.string.ok, new CallFailedOkListener(errorResponse));
                if (!ApiHelper.shouldShowErrorDetails(context)) {
                    alertDialogBuilder.setMessage(errorResponse.message);
                } else {
                    // With details on, message "Try later", code 503 and developer message
                    // "timeout" give "Try later", a blank line, then "503: timeout".
                    alertDialogBuilder.setMessage(errorResponse.message + "\n\n" + errorResponse.code + ": " + errorResponse.developerMessage);
                }
                // The title is set only when non-empty; a null title throws here before show, so
                // false is returned and the fallback dialog follows.
                if (errorResponse.title.length() > 0) {
                    alertDialogBuilder.setTitle(errorResponse.title);
                }
                Dialog create = alertDialogBuilder.create();
                create.show();
                z = true;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return z;
    }

    /**
     * Title and message each fall back to the upgrade_dialog_2 strings when the event's value is
     * null or empty.
     */
    public final void showUpgradeDialog(Context context, DialogUpgradeCouponLimitEvent upgradeEvent) {
        try {
            String str = "";
            String str2 = upgradeEvent.getTitle();
            // z ends true when the message is null or empty; str then keeps "" and takes the
            // resource text below.
            boolean z = true;
            if (str2 == null || str2.length() == 0) {
                str2 = str;
            }
            if (str2.length() == 0) {
                str2 = context.getString(R.string.upgrade_dialog_2_title);
            }
            String str3 = upgradeEvent.getMessage();
            if (str3 != null && str3.length() != 0) {
                z = false;
            }
            if (!z) {
                str = str3;
            }
            if (str.length() == 0) {
                str = context.getString(R.string.upgrade_dialog_2_message);
            }
            // Uses the framework AlertDialog, created before its buttons are set, so the cancel
            // listener can hold this very instance and cancel it.
            AlertDialog create = new AlertDialog.Builder(context).create();
            create.setTitle(str2);
            create.setMessage(str);
            DialogInterface.OnClickListener upgradeClickListener = new UpgradeClickListener(upgradeEvent, context);
            // The upgrade listener runs the event's positive callback and opens UpgradeActivity;
            // the cancel listener runs the negative callback and cancels this dialog.
            create.setButton(-1, context.getString(R.string.upgrade), upgradeClickListener);
            DialogInterface.OnClickListener upgradeCancelListener = new UpgradeCancelListener(context, upgradeEvent, create);
            create.setButton(-2, context.getString(R.string.cancel), upgradeCancelListener);
            create.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Same two-button layout as the upgrade dialog, but with fixed sample-memory texts and
     * listeners that take no event, so no event callbacks run.
     */
    public final void showSampleMemoryDialog(Context context) {
        try {
            AlertDialog create = new AlertDialog.Builder(context).create();
            create.setTitle(R.string.sampleMemTitle);
            create.setMessage(context.getString(R.string.sampleMemBody));
            DialogInterface.OnClickListener upgradeDialogClickListener = new UpgradeDialogClickListener(context);
            create.setButton(-1, context.getString(R.string.upgrade), upgradeDialogClickListener);
            DialogInterface.OnClickListener upgradeDialogCancelListener = new UpgradeDialogCancelListener(context, create);
            create.setButton(-2, context.getString(R.string.cancel), upgradeDialogCancelListener);
            create.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shows an inflated layout. The positive listener receives that view so the event's callback
     * can read what the user entered.
     */
    public final void showPostmanMockDialog(Context context, PostmanMockEvent postmanMockEvent) {
        try {
            View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_postman_mock_values, null);
            androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context);
            alertDialogBuilder.setTitle(postmanMockEvent.title);
            alertDialogBuilder.setView(inflate);
            String str = postmanMockEvent.positiveButtonTitle;
            // Only null falls back to OK, and an empty positiveButtonTitle is used as is. The
            // neutral button, by contrast, is left out when its title is null or empty.
            if (str == null) {
                str = context.getString(R.string.ok);
            }
            alertDialogBuilder.setPositiveButton(str, new PostmanMockPositiveListener(postmanMockEvent, inflate, str));
            String str2 = postmanMockEvent.neutralButtonTitle;
            if (!(str2 == null || str2.length() == 0)) {
                alertDialogBuilder.setNeutralButton(postmanMockEvent.neutralButtonTitle, new PostmanMockNeutralListener(postmanMockEvent));
            }
            Dialog create = alertDialogBuilder.create();
            create.show();
            // The name field is filled after show, from mockResponseName or "" when it is null;
            // the lookup searches the already inflated view.
            String str3 = postmanMockEvent.mockResponseName;
            if (str3 == null) {
                str3 = "";
            }
            ((EditText) inflate.findViewById(R.id.editTextMockResponseName)).setText(str3);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shows a single EditText for an amount. CurrencyTextWatcher reformats edits, the keyboard
     * action passes the text to the event, and each button reaches the event's matching callback
     * through InputDialogClickListener.
     */
    public final void showEnterSavingsDialog(Context context, DialogEnterSavingsEvent dialogEnterSavingsEvent) {
        try {
            EditText editText = new EditText(context);
            // Each input-type call replaces the one before, and setKeyListener also sets it, so
            // the later setRawInputType call decides the type in effect. The digits listener
            // accepts digits and a decimal point, with no sign.
            editText.setInputType(2);
            editText.setInputType(8192);
            editText.setKeyListener(DigitsKeyListener.getInstance(Locale.US, false, true));
            editText.setTextColor(context.getColor(R.color.black));
            editText.setRawInputType(3);
            editText.setImeOptions(268435462);
            editText.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            // Starts at "$0.00"; this text is set before the watcher is attached, so it is not
            // reformatted.
            String format = String.format(Locale.US, "$%.2f", Arrays.copyOf(new Object[]{Double.valueOf(0.0d)}, 1));
            editText.setText(format);
            editText.setSelection(editText.getText().length());
            InputEditorActionListener inputEditorActionListener = new InputEditorActionListener(editText, dialogEnterSavingsEvent);
            editText.setOnEditorActionListener(inputEditorActionListener);
            CurrencyTextWatcher currencyTextWatcher = new CurrencyTextWatcher(editText);
            editText.addTextChangedListener(currencyTextWatcher);
            androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.StackedAlertDialogStyle);
            alertDialogBuilder.setCancelable(true);
            alertDialogBuilder.setTitle(dialogEnterSavingsEvent.title);
            alertDialogBuilder.setView(editText);
            InputDialogClickListener inputDialogClickListener = new InputDialogClickListener(0, dialogEnterSavingsEvent);
            // Positive and neutral buttons are always added, as kinds 0 and 1; the negative
            // button, kind 2, is added only when its title is non-null.
            alertDialogBuilder.setPositiveButton(dialogEnterSavingsEvent.positiveButtonTitle, inputDialogClickListener);
            InputDialogClickListener inputDialogClickListener2 = new InputDialogClickListener(1, dialogEnterSavingsEvent);
            alertDialogBuilder.setNeutralButton(dialogEnterSavingsEvent.neutralButtonTitle, inputDialogClickListener2);
            String str = dialogEnterSavingsEvent.negativeButtonTitle;
            if (str != null) {
                InputDialogClickListener inputDialogClickListener3 = new InputDialogClickListener(2, dialogEnterSavingsEvent);
                alertDialogBuilder.setNegativeButton(str, inputDialogClickListener3);
            }
            Dialog create = alertDialogBuilder.create();
            create.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
