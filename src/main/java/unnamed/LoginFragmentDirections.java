/*
 * Static factories for the login screen's navigation actions, each giving directions that the
 * navigation controller follows by action id. Four actions carry no arguments, while the
 * forgot-password action bundles its e-mail under the key "email".
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.GalneVio.R;

/** The actions leaving the login screen. */
public final class LoginFragmentDirections {

    /**
     * Private so the class is used only through its static methods.
     */
    private LoginFragmentDirections() {
    }

    public static NavDirections loginToTerms() {
        return new ActionOnlyNavDirections(R.id.login_to_terms);
    }

    public static NavDirections loginToActivation() {
        return new ActionOnlyNavDirections(R.id.login_to_activation_personal_info);
    }

    public static NavDirections loginToChangePassword() {
        return new ActionOnlyNavDirections(R.id.login_to_change_password);
    }

    public static NavDirections loginToSalesDemoLoginSettings() {
        return new ActionOnlyNavDirections(R.id.login_to_sales_demo_login_settings);
    }

    /**
     * Same as calling the ForgotPassword constructor, and a null e-mail is stored as it is.
     */
    public static ForgotPassword forgotPassword(String email) {
        return new ForgotPassword(email);
    }

    /** Opens Forgot Password with the e-mail to prefill (null for none). */
    public static final class ForgotPassword implements NavDirections {
        public final String email;

        public ForgotPassword(String email) {
            this.email = email;
        }

        @Override
        public int getActionId() {
            return R.id.login_to_forgot_password;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle on each call, and a null e-mail is still put under "email", so the key
            // is always present.
            Bundle result = new Bundle();
            result.putString("email", this.email);
            return result;
        }

        @Override
        public String toString() {
            return "ForgotPassword(email=" + this.email + ")";
        }
    }
}
