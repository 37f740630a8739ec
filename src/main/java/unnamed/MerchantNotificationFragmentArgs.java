/*
 * Carries the nearby-offer screen's title and dependencies JSON and rebuilds them from a
 * navigation Bundle, rejecting a bundle without dependencies. The JSON is kept as a plain string,
 * and nothing here parses it.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * The nearby-offer screen's arguments: its title and its dependencies (NotificationDependencies
 * as JSON).
 */
public final class MerchantNotificationFragmentArgs implements NavArgs {
    public final String title;
    public final String dependencies;

    public MerchantNotificationFragmentArgs(String title, String dependencies) {
        this.title = title;
        this.dependencies = dependencies;
    }

    public static MerchantNotificationFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(MerchantNotificationFragmentArgs.class.getClassLoader());
        // A present-but-null value counts as missing and throws. Title has no check, so a bundle
        // holding only dependencies gives a null title.
        if (!bundle.containsKey("dependencies") || bundle.getString("dependencies") == null) {
            throw new IllegalArgumentException("Required argument \"dependencies\" is missing and does not have an android:defaultValue");
        }
        return new MerchantNotificationFragmentArgs(bundle.getString("title"), bundle.getString("dependencies"));
    }

    public String getDependencies() {
        return dependencies;
    }

    @Override
    public String toString() {
        return "MerchantNotificationFragmentArgs(title=" + title + ", dependencies=" + dependencies + ")";
    }
}
