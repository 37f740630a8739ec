/*
 * Reads the Forgot Password screen's navigation arguments from a Bundle into an immutable value
 * with one nullable field.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/** Arguments of Forgot Password: the e-mail to prefill, or null. */
public final class ForgotPasswordArgs implements NavArgs {
    public final String email;

    public ForgotPasswordArgs(String email) {
        this.email = email;
    }

    public String getEmail() {
        return this.email;
    }

    public static ForgotPasswordArgs fromBundle(Bundle bundle) {
        // The class loader is set before reading so that parcelled values unmarshal with this
        // app's classes.
        bundle.setClassLoader(ForgotPasswordArgs.class.getClassLoader());
        // A missing "email" key and a stored null both give null, so callers handle one empty
        // case.
        return new ForgotPasswordArgs(bundle.containsKey("email") ? bundle.getString("email") : null);
    }

    @Override
    public String toString() {
        return "ForgotPasswordArgs(email=" + this.email + ")";
    }
}
