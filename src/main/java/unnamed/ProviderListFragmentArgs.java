/*
 * Holds the two required string navigation arguments, title and dependencies, for a fragment, with
 * value equality. fromBundle is the way in from a Bundle: it validates each key and rejects
 * missing or null values with IllegalArgumentException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import androidx.navigation.NavArgs;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProviderListFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);

    public final String dependencies;

    public final String title;

    public static final class Companion {
        /**
         * The marker argument is ignored; the single shared instance is created in the static
         * field.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public ProviderListFragmentArgs(String title, String dependencies) {
        this.title = title;
        this.dependencies = dependencies;
    }

    public static final ProviderListFragmentArgs fromBundle(Bundle bundle) {
        // Set before reading so the bundle's values load with this class's class loader.
        bundle.setClassLoader(ProviderListFragmentArgs.class.getClassLoader());
        // Title is checked before dependencies, so a bundle missing both reports only the title.
        if (!bundle.containsKey("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        String title = bundle.getString("title");
        // A key that is present but null is a separate failure from an absent key, with its own
        // message.
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("dependencies")) {
            throw new IllegalArgumentException("Required argument \"dependencies\" is missing and does not have an android:defaultValue");
        }
        String dependencies = bundle.getString("dependencies");
        if (dependencies == null) {
            throw new IllegalArgumentException("Argument \"dependencies\" is marked as non-null but was passed a null value.");
        }
        return new ProviderListFragmentArgs(title, dependencies);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProviderListFragmentArgs)) {
            return false;
        }
        ProviderListFragmentArgs other = (ProviderListFragmentArgs) obj;
        return Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.dependencies, other.dependencies);
    }

    public int hashCode() {
        String str = this.title;
        int hashCode = 0;
        // Combines as 31 times the title hash plus the dependencies hash, null counting as 0; for
        // title "a" and dependencies "b" that is 97*31+98 = 3105.
        int result = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.dependencies;
        if (str2 != null) {
            hashCode = str2.hashCode();
        }
        return result + hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ProviderListFragmentArgs(title=");
        sb.append(this.title);
        sb.append(", dependencies=");
        return sb.append(this.dependencies).append(")").toString();
    }
}
