/*
 * Builds the single action that leads out of the nearby-offer screen. The private constructor
 * keeps the outer class static-only, and each call returns a new ToNotificationSettings.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.GalneVio.R;

/** Where the nearby-offer screen goes: the notification settings. */
public final class MerchantNotificationFragmentDirections {
    private MerchantNotificationFragmentDirections() {
    }

    public static NavDirections actionMerchantNotificationFragmentToNotificationSettingsFragment(String title) {
        return new ToNotificationSettings(title);
    }

    public static final class ToNotificationSettings implements NavDirections {
        public final String title;

        public ToNotificationSettings(String title) {
            this.title = title;
        }

        @Override
        public int getActionId() {
            return R.id.merchant_notification_to_notification_settings;
        }

        @Override
        public Bundle getArguments() {
            // Each call builds a fresh Bundle holding only "title". A null title is stored as null
            // rather than left out.
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            return bundle;
        }
    }
}
