/*
 * Carries the merchant list screen's two string arguments and rebuilds them from a navigation
 * Bundle. Only fromBundle checks anything, and getDependencies() returns the raw JSON string
 * without parsing it.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * The merchant list screen's arguments: its title and its dependencies (MerchantListDependencies
 * as JSON).
 */
public final class MerchantListFragmentArgs implements NavArgs {
    public final String title;
    public final String dependencies;

    public MerchantListFragmentArgs(String title, String dependencies) {
        this.title = title;
        this.dependencies = dependencies;
    }

    public static MerchantListFragmentArgs fromBundle(Bundle bundle) {
        // Makes the bundle unparcel its contents with this app's class loader before any value is
        // read.
        bundle.setClassLoader(MerchantListFragmentArgs.class.getClassLoader());
        // A key stored with a null value fails the same way as a missing key. Title is not
        // checked, so an absent title becomes null.
        if (!bundle.containsKey("dependencies") || bundle.getString("dependencies") == null) {
            throw new IllegalArgumentException("Required argument \"dependencies\" is missing and does not have an android:defaultValue");
        }
        return new MerchantListFragmentArgs(bundle.getString("title"), bundle.getString("dependencies"));
    }

    public String getDependencies() {
        return dependencies;
    }

    @Override
    public String toString() {
        return "MerchantListFragmentArgs(title=" + title + ", dependencies=" + dependencies + ")";
    }
}
