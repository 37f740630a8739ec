/*
 * Navigation directions, one class per action. Each class holds non-null string arguments, puts
 * them in a Bundle under keys named after its fields, and reports a fixed action id. Each is a
 * value object: equals and hashCode depend only on its fields, so two directions built from equal
 * strings are interchangeable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.GalneVio.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NavActions {
    /**
     * Shared instance with no members; its constructor ignores the marker and is given null.
     */
    public static final NavActions.CompanionObject Companion = new NavActions.CompanionObject(null);

    public static final class CompanionObject {
        public CompanionObject(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Direction carrying a title and a dependencies string.
     */
    public static final class Fuel2ToWebview implements NavDirections {
        public final String title;
        public final String dependencies;

        /**
         * Both arguments are checked before assignment, and a null one throws with the parameter's
         * name, so the fields are never null afterwards.
         */
        public Fuel2ToWebview(String title, String dependencies) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(dependencies, "dependencies");
            this.title = title;
            this.dependencies = dependencies;
        }

        // Arguments handed to the destination.
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("title", this.title);
            // Both values are non-null, since the constructor checks them, so the destination
            // never receives a null string from this Bundle.
            result.putString("dependencies", this.dependencies);
            return result;
        }

        // Navigation action id.
        @Override
        public int getActionId() {
            return R.id.fuel2_to_webview;
        }

        @Override
        public String toString() {
            return "Fuel2ToWebview(title=" + this.title + ", dependencies=" + this.dependencies + ")";
        }

        @Override
        public int hashCode() {
            String value = this.title;
            // The result is 31 times the title hash plus the dependencies hash; for title "a" (97)
            // and dependencies "b" (98) that is 3007 + 98 = 3105.
            int result = (value != null ? value.hashCode() : 0) * 31;
            value = this.dependencies;
            return result + (value != null ? value.hashCode() : 0);
        }

        @Override
        public boolean equals(Object other) {
            // The same instance is equal at once; otherwise the other object must be this class
            // and both fields must match under the null-tolerant areEqual.
            if (this != other) {
                if (other instanceof Fuel2ToWebview) {
                    Fuel2ToWebview that = (Fuel2ToWebview)other;
                    if (Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.dependencies, that.dependencies)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Direction carrying only the dependencies string.
     */
    public static final class Fuel2ToPlaidFragment implements NavDirections {
        public final String dependencies;

        public Fuel2ToPlaidFragment(String dependencies) {
            // A null value throws here, so getArguments always stores a real string.
            Intrinsics.checkNotNullParameter(dependencies, "dependencies");
            this.dependencies = dependencies;
        }

        // Arguments handed to the destination.
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("dependencies", this.dependencies);
            return result;
        }

        // Navigation action id.
        @Override
        public int getActionId() {
            return R.id.fuel2_to_plaid_fragment;
        }

        @Override
        public String toString() {
            return "Fuel2ToPlaidFragment(dependencies=" + this.dependencies + ")";
        }

        @Override
        public int hashCode() {
            String value = this.dependencies;
            // The hash is just the dependencies hash, so "b" hashes to 98; the null branch is
            // never taken once the constructor has checked its argument.
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Equality needs the same class and equal dependencies; a Fuel2ToWebview with the
                // same dependencies is not equal, because the class test fails.
                if (other instanceof Fuel2ToPlaidFragment) {
                    Fuel2ToPlaidFragment that = (Fuel2ToPlaidFragment)other;
                    if (Intrinsics.areEqual(this.dependencies, that.dependencies)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Direction carrying a title and a dependencies string, with the same layout as Fuel2ToWebview
     * but a different action id.
     */
    public static final class Fuel2ToCustomTileWebview implements NavDirections {
        public final String title;
        public final String dependencies;

        public Fuel2ToCustomTileWebview(String title, String dependencies) {
            // Either argument being null throws before any field is set.
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(dependencies, "dependencies");
            this.title = title;
            this.dependencies = dependencies;
        }

        // Arguments handed to the destination.
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("title", this.title);
            result.putString("dependencies", this.dependencies);
            return result;
        }

        // Navigation action id.
        @Override
        public int getActionId() {
            return R.id.fuel2_to_custom_tile_webview;
        }

        @Override
        public String toString() {
            return "Fuel2ToCustomTileWebview(title=" + this.title + ", dependencies=" + this.dependencies + ")";
        }

        @Override
        public int hashCode() {
            String value = this.title;
            // Title hash times 31 plus dependencies hash; swapping the two strings usually changes
            // the result, because only the title is multiplied.
            int result = (value != null ? value.hashCode() : 0) * 31;
            value = this.dependencies;
            return result + (value != null ? value.hashCode() : 0);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Equal only to another Fuel2ToCustomTileWebview whose title and dependencies both
                // match.
                if (other instanceof Fuel2ToCustomTileWebview) {
                    Fuel2ToCustomTileWebview that = (Fuel2ToCustomTileWebview)other;
                    if (Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.dependencies, that.dependencies)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Direction carrying only a title.
     */
    public static final class Fuel2ToTransactions implements NavDirections {
        public final String title;

        public Fuel2ToTransactions(String title) {
            // A null title throws here, naming the parameter.
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
        }

        // Arguments handed to the destination.
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("title", this.title);
            return result;
        }

        // Navigation action id.
        @Override
        public int getActionId() {
            return R.id.fuel2_to_transactions;
        }

        @Override
        public String toString() {
            return "Fuel2ToTransactions(title=" + this.title + ")";
        }

        @Override
        public int hashCode() {
            String value = this.title;
            // The result equals the title's own hash, e.g. "a" gives 97.
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Equality requires the same class and an equal title.
                if (other instanceof Fuel2ToTransactions) {
                    Fuel2ToTransactions that = (Fuel2ToTransactions)other;
                    if (Intrinsics.areEqual(this.title, that.title)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Direction carrying a title and a dependencies string for the grid menu action.
     */
    public static final class Fuel2ToGridMenu implements NavDirections {
        public final String title;
        public final String dependencies;

        public Fuel2ToGridMenu(String title, String dependencies) {
            // Checks run in order, title first, so when both are null the title is the one
            // reported.
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(dependencies, "dependencies");
            this.title = title;
            this.dependencies = dependencies;
        }

        // Arguments handed to the destination.
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("title", this.title);
            result.putString("dependencies", this.dependencies);
            return result;
        }

        // Navigation action id.
        @Override
        public int getActionId() {
            return R.id.fuel2_to_grid_menu;
        }

        @Override
        public String toString() {
            return "Fuel2ToGridMenu(title=" + this.title + ", dependencies=" + this.dependencies + ")";
        }

        @Override
        public int hashCode() {
            String value = this.title;
            // Combined as 31 × hash(title) + hash(dependencies), matching the other two-field
            // directions.
            int result = (value != null ? value.hashCode() : 0) * 31;
            value = this.dependencies;
            return result + (value != null ? value.hashCode() : 0);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Both fields must match; a difference in either makes the result false.
                if (other instanceof Fuel2ToGridMenu) {
                    Fuel2ToGridMenu that = (Fuel2ToGridMenu)other;
                    if (Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.dependencies, that.dependencies)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Direction carrying a title and a dependencies string for the benefit web action.
     */
    public static final class Fuel2ToBenefitWeb implements NavDirections {
        public final String title;
        public final String dependencies;

        public Fuel2ToBenefitWeb(String title, String dependencies) {
            // Null arguments are rejected before the object is usable, which keeps the Bundle free
            // of nulls.
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(dependencies, "dependencies");
            this.title = title;
            this.dependencies = dependencies;
        }

        // Arguments handed to the destination.
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("title", this.title);
            result.putString("dependencies", this.dependencies);
            return result;
        }

        // Navigation action id.
        @Override
        public int getActionId() {
            return R.id.fuel2_to_benefit_web;
        }

        @Override
        public String toString() {
            return "Fuel2ToBenefitWeb(title=" + this.title + ", dependencies=" + this.dependencies + ")";
        }

        @Override
        public int hashCode() {
            String value = this.title;
            // Same two-field hash as the other directions: title "a" with dependencies "b" again
            // yields 3105.
            int result = (value != null ? value.hashCode() : 0) * 31;
            value = this.dependencies;
            return result + (value != null ? value.hashCode() : 0);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Equal only when the other object is this class and both strings match.
                if (other instanceof Fuel2ToBenefitWeb) {
                    Fuel2ToBenefitWeb that = (Fuel2ToBenefitWeb)other;
                    if (Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.dependencies, that.dependencies)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Direction carrying only a title.
     */
    public static final class Fuel2ToPostmanMocks implements NavDirections {
        public final String title;

        public Fuel2ToPostmanMocks(String title) {
            // A null title throws at construction.
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
        }

        // Arguments handed to the destination.
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("title", this.title);
            return result;
        }

        // Navigation action id.
        @Override
        public int getActionId() {
            return R.id.fuel2_to_postman_mocks;
        }

        @Override
        public String toString() {
            return "Fuel2ToPostmanMocks(title=" + this.title + ")";
        }

        @Override
        public int hashCode() {
            String value = this.title;
            // The result equals the title hash, consistent with equals comparing only the title.
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Another Fuel2ToPostmanMocks with an equal title is equal.
                if (other instanceof Fuel2ToPostmanMocks) {
                    Fuel2ToPostmanMocks that = (Fuel2ToPostmanMocks)other;
                    if (Intrinsics.areEqual(this.title, that.title)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Direction carrying only a title.
     */
    public static final class Fuel2ToDevInfo implements NavDirections {
        public final String title;

        public Fuel2ToDevInfo(String title) {
            // A null title throws at construction, so getArguments never stores null.
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
        }

        // Arguments handed to the destination.
        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("title", this.title);
            return result;
        }

        // Navigation action id.
        @Override
        public int getActionId() {
            return R.id.fuel2_to_dev_info;
        }

        @Override
        public String toString() {
            return "Fuel2ToDevInfo(title=" + this.title + ")";
        }

        @Override
        public int hashCode() {
            String value = this.title;
            // The result equals the title hash, so equal titles give equal hashes as the equals
            // contract requires.
            return value != null ? value.hashCode() : 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                // Two Fuel2ToDevInfo objects are equal exactly when their titles are equal.
                if (other instanceof Fuel2ToDevInfo) {
                    Fuel2ToDevInfo that = (Fuel2ToDevInfo)other;
                    if (Intrinsics.areEqual(this.title, that.title)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
