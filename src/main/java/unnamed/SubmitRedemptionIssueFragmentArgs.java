/*
 * Holds the single required string argument "dependencies" for a navigation destination.
 * fromBundle reads it from a Bundle and rejects a missing or null value, and equality, hashing and
 * toString all use that one string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Objects;

public final class SubmitRedemptionIssueFragmentArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);


    public final String dependencies;


    /**
     * A null value is rejected here, so every instance holds a non-null string.
     */
    public SubmitRedemptionIssueFragmentArgs(String dependencies) {
        Intrinsics.checkNotNullParameter(dependencies, "dependencies");
        this.dependencies = dependencies;
    }


    public static final SubmitRedemptionIssueFragmentArgs fromBundle(Bundle bundle) {
        Objects.requireNonNull(Companion);
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any value is read, so the bundle can unpack its contents
        // with this class's loader.
        bundle.setClassLoader(SubmitRedemptionIssueFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null give two different IllegalArgumentException
        // messages; only a non-null string produces an instance.
        if (bundle.containsKey("dependencies")) {
            String string = bundle.getString("dependencies");
            if (string != null) {
                return new SubmitRedemptionIssueFragmentArgs(string);
            }
            throw new IllegalArgumentException("Argument \"dependencies\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"dependencies\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances are equal when they are the same object, or when both are this type and
        // hold equal strings.
        if (this != obj) {
            if (obj instanceof SubmitRedemptionIssueFragmentArgs) {
                if (Intrinsics.areEqual(this.dependencies, ((SubmitRedemptionIssueFragmentArgs) obj).dependencies)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        String str = this.dependencies;
        // hashCode uses the string's hash and falls back to 0 when the field is null, which
        // matches equals.
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }


    @Override
    public String toString() {
        return "SubmitRedemptionIssueFragmentArgs(dependencies=" + this.dependencies + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
