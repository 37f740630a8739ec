/*
 * Defines navigation direction objects, each a small immutable value holding a non-null title and,
 * for some, a non-null dependencies string. Each one reports a fixed action id through getActionId
 * and packs its strings into a new Bundle through toBundle, using the field names as keys. equals,
 * hashCode and toString follow data-class rules: equality and hash depend only on the stored
 * strings, so two instances built from equal arguments are interchangeable. The empty Companion
 * has no members and is created once as a static field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.os.Bundle;

import com.GalneVio.R;

public final class NavigationDirections {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        /**
         * The marker parameter is unused, and the single instance above passes null for it.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Single-argument direction: its identity, hash, bundle and text all derive from title alone.
     */
    public static final class HomeToRewardsBadgesAction implements NavDirections {
        public final String title;

        /**
         * Null titles are rejected up front with an exception naming the parameter, so title stays
         * non-null for the object's whole life.
         */
        public HomeToRewardsBadgesAction(String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
        }

        @Override
        public boolean equals(Object obj) {
            // The same reference short-circuits to true; otherwise the other object must be this
            // exact class with an equal title, compared through the null-safe Intrinsics.areEqual.
            if (this != obj) {
                return (obj instanceof HomeToRewardsBadgesAction) && Intrinsics.areEqual(this.title, ((HomeToRewardsBadgesAction) obj).title);
            }
            return true;
        }

        @Override
        public int getActionId() {
            return R.id.home_to_rewards_badges;
        }

        @Override
        public int hashCode() {
            // Equals title.hashCode(), so it agrees with equals; for title "Hi" that is 72*31+105
            // = 2337.
            String title = this.title;
            if (title != null) {
                return title.hashCode();
            }
            return 0;
        }

        @Override
        public Bundle toBundle() {
            // A fresh Bundle is built on every call, so a caller may modify it without affecting
            // this object or later calls.
            Bundle bundle = new Bundle();
            bundle.putString("title", this.title);
            return bundle;
        }

        @Override
        public String toString() {
            // Produces text such as HomeToRewardsBadges(title=Hi); the Action suffix of the class
            // name is not part of it.
            return new StringBuilder("HomeToRewardsBadges(title=").append(this.title).append(")").toString();
        }
    }

    /**
     * Carries only a title; it has the same shape as the other single-title directions but is tied
     * to its own action id.
     */
    public static final class HomeToSavingsCalculatorAction implements NavDirections {
        public final String title;

        public HomeToSavingsCalculatorAction(String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
        }

        @Override
        public boolean equals(Object obj) {
            // instanceof makes equality class-specific: another direction type holding the same
            // title is never equal to this one.
            if (this != obj) {
                return (obj instanceof HomeToSavingsCalculatorAction) && Intrinsics.areEqual(this.title, ((HomeToSavingsCalculatorAction) obj).title);
            }
            return true;
        }

        @Override
        public int getActionId() {
            // The id is a constant and does not depend on title, so every instance reports the
            // same action.
            return R.id.home_to_savings_calculator;
        }

        @Override
        public int hashCode() {
            // Instances with equal titles hash equally, which HashMap and HashSet keys require.
            String title = this.title;
            if (title != null) {
                return title.hashCode();
            }
            return 0;
        }

        @Override
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            // The Bundle holds one entry under the key "title"; code that reads it must use that
            // exact key.
            bundle.putString("title", this.title);
            return bundle;
        }

        @Override
        public String toString() {
            // The text form is HomeToSavingsCalculator(title=<title>).
            return new StringBuilder("HomeToSavingsCalculator(title=").append(this.title).append(")").toString();
        }
    }

    /**
     * Two-string direction: title and dependencies both feed equals, hashCode, toBundle and
     * toString.
     */
    public static final class HomeToGridMenuAction implements NavDirections {
        public final String dependencies;
        public final String title;

        /**
         * The argument order is title then dependencies, the reverse of the field declaration
         * order; each argument is checked for null before either field is set.
         */
        public HomeToGridMenuAction(String title, String dependencies) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(dependencies, "dependencies");
            this.title = title;
            this.dependencies = dependencies;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Both fields must match; the && chain stops at the first mismatch, testing class,
                // then title, then dependencies.
                return (obj instanceof HomeToGridMenuAction) && Intrinsics.areEqual(this.title, ((HomeToGridMenuAction) obj).title) && Intrinsics.areEqual(this.dependencies, ((HomeToGridMenuAction) obj).dependencies);
            }
            return true;
        }

        @Override
        public int getActionId() {
            return R.id.home_to_grid_menu;
        }

        @Override
        public int hashCode() {
            String title = this.title;
            int i = 0;
            // Combines the two string hashes as title*31 + dependencies; for title "a" (97) and
            // dependencies "b" (98) it gives 97*31+98 = 3105, and int overflow simply wraps.
            int hashCode = (title != null ? title.hashCode() : 0) * 31;
            String dependencies = this.dependencies;
            if (dependencies != null) {
                i = dependencies.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putString("title", this.title);
            // Both values go into the Bundle under keys spelled like the field names.
            bundle.putString("dependencies", this.dependencies);
            return bundle;
        }

        @Override
        public String toString() {
            // Builds HomeToGridMenu(title=..., dependencies=...) piece by piece.
            StringBuilder newBuilder = new StringBuilder("HomeToGridMenu(title=");
            newBuilder.append(this.title);
            newBuilder.append(", dependencies=");
            return newBuilder.append(this.dependencies).append(")").toString();
        }
    }

    /**
     * Has the same two-field shape as the grid menu direction, with its own action id and text
     * prefix.
     */
    public static final class HomeToBenefitWebAction implements NavDirections {
        public final String dependencies;
        public final String title;

        public HomeToBenefitWebAction(String title, String dependencies) {
            // The title check runs first, so when both arguments are null the exception names
            // title.
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(dependencies, "dependencies");
            this.title = title;
            this.dependencies = dependencies;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Swapping the two strings gives an unequal object, since title is compared only
                // with title and dependencies only with dependencies.
                return (obj instanceof HomeToBenefitWebAction) && Intrinsics.areEqual(this.title, ((HomeToBenefitWebAction) obj).title) && Intrinsics.areEqual(this.dependencies, ((HomeToBenefitWebAction) obj).dependencies);
            }
            return true;
        }

        @Override
        public int getActionId() {
            return R.id.home_to_benefit_web;
        }

        @Override
        public int hashCode() {
            String title = this.title;
            int i = 0;
            // Order matters in the hash too: title "b" with dependencies "a" gives 98*31+97 =
            // 3135, not the 3105 of the swapped pair.
            int hashCode = (title != null ? title.hashCode() : 0) * 31;
            String dependencies = this.dependencies;
            if (dependencies != null) {
                i = dependencies.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putString("title", this.title);
            bundle.putString("dependencies", this.dependencies);
            return bundle;
        }

        @Override
        public String toString() {
            // For title "Offers" and dependencies "{}" this prints HomeToBenefitWeb(title=Offers,
            // dependencies={}).
            StringBuilder newBuilder = new StringBuilder("HomeToBenefitWeb(title=");
            newBuilder.append(this.title);
            newBuilder.append(", dependencies=");
            return newBuilder.append(this.dependencies).append(")").toString();
        }
    }

    /**
     * Two-string direction; its fields are public final, so they can be read directly but never
     * reassigned after construction.
     */
    public static final class HomeToHotelsWebAction implements NavDirections {
        public final String dependencies;
        public final String title;

        public HomeToHotelsWebAction(String title, String dependencies) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(dependencies, "dependencies");
            this.title = title;
            this.dependencies = dependencies;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Two instances with identical strings are equal even if built separately, which
                // is what lets navigation code compare directions by value.
                return (obj instanceof HomeToHotelsWebAction) && Intrinsics.areEqual(this.title, ((HomeToHotelsWebAction) obj).title) && Intrinsics.areEqual(this.dependencies, ((HomeToHotelsWebAction) obj).dependencies);
            }
            return true;
        }

        @Override
        public int getActionId() {
            return R.id.home_to_hotels_web;
        }

        @Override
        public int hashCode() {
            String title = this.title;
            int i = 0;
            // This is a null-safe form of title.hashCode()*31 + dependencies.hashCode(); the local
            // i stays 0 only when dependencies is null.
            int hashCode = (title != null ? title.hashCode() : 0) * 31;
            String dependencies = this.dependencies;
            if (dependencies != null) {
                i = dependencies.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            // The Bundle keys are the same two strings the other two-string directions write.
            bundle.putString("title", this.title);
            bundle.putString("dependencies", this.dependencies);
            return bundle;
        }

        @Override
        public String toString() {
            // Text is HomeToHotelsWeb(title=..., dependencies=...) with each value printed as
            // stored.
            StringBuilder newBuilder = new StringBuilder("HomeToHotelsWeb(title=");
            newBuilder.append(this.title);
            newBuilder.append(", dependencies=");
            return newBuilder.append(this.dependencies).append(")").toString();
        }
    }

    /**
     * Title-only direction whose action id constant differs from the others.
     */
    public static final class HomeToDevInfoAction implements NavDirections {
        public final String title;

        public HomeToDevInfoAction(String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Only a title match is required once the class check passes.
                return (obj instanceof HomeToDevInfoAction) && Intrinsics.areEqual(this.title, ((HomeToDevInfoAction) obj).title);
            }
            return true;
        }

        @Override
        public int getActionId() {
            return R.id.home_to_dev_info;
        }

        @Override
        public int hashCode() {
            // For title "A" the hash is 65, the character code of 'A'.
            String title = this.title;
            if (title != null) {
                return title.hashCode();
            }
            return 0;
        }

        @Override
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            // Puts exactly one string into the Bundle under "title".
            bundle.putString("title", this.title);
            return bundle;
        }

        @Override
        public String toString() {
            // For title "A" the text is HomeToDevInfo(title=A).
            return new StringBuilder("HomeToDevInfo(title=").append(this.title).append(")").toString();
        }
    }

    /**
     * Title-only direction like the one above; only its action id and toString prefix differ.
     */
    public static final class HomeToPostmanMocksAction implements NavDirections {
        public final String title;

        public HomeToPostmanMocksAction(String title) {
            // The constructor rejects a null title, so every stored title is a real string.
            Intrinsics.checkNotNullParameter(title, "title");
            this.title = title;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // An instance of a different direction class fails the instanceof test even when
                // the titles match.
                return (obj instanceof HomeToPostmanMocksAction) && Intrinsics.areEqual(this.title, ((HomeToPostmanMocksAction) obj).title);
            }
            return true;
        }

        @Override
        public int getActionId() {
            return R.id.home_to_postman_mocks;
        }

        @Override
        public int hashCode() {
            // The hash uses title only, matching the single field that equals compares.
            String title = this.title;
            if (title != null) {
                return title.hashCode();
            }
            return 0;
        }

        @Override
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            // A new Bundle on each call, holding only the title.
            bundle.putString("title", this.title);
            return bundle;
        }

        @Override
        public String toString() {
            return new StringBuilder("HomeToPostmanMocks(title=").append(this.title).append(")").toString();
        }
    }

    /**
     * Title-only direction that keeps the same equals, hash and bundle rules as the other
     * single-title classes.
     */
    public static final class HomeToAppSettingsAction implements NavDirections {
        public final String title;

        public HomeToAppSettingsAction(String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            // The title is assigned after the null check, so a rejected call leaves no half-built
            // object in use.
            this.title = title;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Comparison runs through Intrinsics.areEqual, which handles null on either side
                // without throwing.
                return (obj instanceof HomeToAppSettingsAction) && Intrinsics.areEqual(this.title, ((HomeToAppSettingsAction) obj).title);
            }
            return true;
        }

        @Override
        public int getActionId() {
            return R.id.home_to_app_settings;
        }

        @Override
        public int hashCode() {
            String title = this.title;
            // For title "Go" this returns 71*31+111 = 2312.
            if (title != null) {
                return title.hashCode();
            }
            return 0;
        }

        @Override
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putString("title", this.title);
            return bundle;
        }

        @Override
        public String toString() {
            // The text form is HomeToAppSettings(title=<title>).
            return new StringBuilder("HomeToAppSettings(title=").append(this.title).append(")").toString();
        }
    }

    /**
     * Two-string direction with title and dependencies, sharing the layout of the grid menu
     * direction but bound to a different id.
     */
    public static final class HomeToFuelGridMenuFragmentAction implements NavDirections {
        public final String dependencies;
        public final String title;

        public HomeToFuelGridMenuFragmentAction(String title, String dependencies) {
            Intrinsics.checkNotNullParameter(title, "title");
            // dependencies is checked only after title passes its own check.
            Intrinsics.checkNotNullParameter(dependencies, "dependencies");
            this.title = title;
            this.dependencies = dependencies;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Equal only when the class matches and both strings compare equal in order.
                return (obj instanceof HomeToFuelGridMenuFragmentAction) && Intrinsics.areEqual(this.title, ((HomeToFuelGridMenuFragmentAction) obj).title) && Intrinsics.areEqual(this.dependencies, ((HomeToFuelGridMenuFragmentAction) obj).dependencies);
            }
            return true;
        }

        @Override
        public int getActionId() {
            return R.id.home_to_fuel_grid_menu_fragment;
        }

        @Override
        public int hashCode() {
            String title = this.title;
            int i = 0;
            // The title hash is multiplied by 31 before the dependencies hash is added, so with
            // both "a" the result is 97*31+97 = 3104.
            int hashCode = (title != null ? title.hashCode() : 0) * 31;
            String dependencies = this.dependencies;
            if (dependencies != null) {
                i = dependencies.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putString("title", this.title);
            // Two entries are written: "title" first, then "dependencies"; the order of puts has
            // no effect on lookups.
            bundle.putString("dependencies", this.dependencies);
            return bundle;
        }

        @Override
        public String toString() {
            // Produces HomeToFuelGridMenuFragment(title=..., dependencies=...).
            StringBuilder newBuilder = new StringBuilder("HomeToFuelGridMenuFragment(title=");
            newBuilder.append(this.title);
            newBuilder.append(", dependencies=");
            return newBuilder.append(this.dependencies).append(")").toString();
        }
    }

    /**
     * Two-string direction whose toString prefix starts with HomeMenu, not Home.
     */
    public static final class HomeMenuToCustomTileWebviewAction implements NavDirections {
        public final String dependencies;
        public final String title;

        public HomeMenuToCustomTileWebviewAction(String title, String dependencies) {
            Intrinsics.checkNotNullParameter(title, "title");
            // A null dependencies is rejected even when the title is valid.
            Intrinsics.checkNotNullParameter(dependencies, "dependencies");
            this.title = title;
            this.dependencies = dependencies;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Class, title and dependencies must all match for two instances to be equal.
                return (obj instanceof HomeMenuToCustomTileWebviewAction) && Intrinsics.areEqual(this.title, ((HomeMenuToCustomTileWebviewAction) obj).title) && Intrinsics.areEqual(this.dependencies, ((HomeMenuToCustomTileWebviewAction) obj).dependencies);
            }
            return true;
        }

        @Override
        public int getActionId() {
            return R.id.home_menu_to_custom_tile_webview;
        }

        @Override
        public int hashCode() {
            String title = this.title;
            int i = 0;
            // For title "x" (120) and dependencies "y" (121) the hash is 120*31+121 = 3841.
            int hashCode = (title != null ? title.hashCode() : 0) * 31;
            String dependencies = this.dependencies;
            if (dependencies != null) {
                i = dependencies.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putString("title", this.title);
            // The Bundle gets both strings under their field names.
            bundle.putString("dependencies", this.dependencies);
            return bundle;
        }

        @Override
        public String toString() {
            // Text is HomeMenuToCustomTileWebview(title=..., dependencies=...).
            StringBuilder newBuilder = new StringBuilder("HomeMenuToCustomTileWebview(title=");
            newBuilder.append(this.title);
            newBuilder.append(", dependencies=");
            return newBuilder.append(this.dependencies).append(")").toString();
        }
    }

    /**
     * Two-string direction with the same value semantics as the other HomeMenu direction.
     */
    public static final class HomeMenuToBenefitMerchantListAction implements NavDirections {
        public final String dependencies;
        public final String title;

        public HomeMenuToBenefitMerchantListAction(String title, String dependencies) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(dependencies, "dependencies");
            this.title = title;
            this.dependencies = dependencies;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Each string field is compared with its counterpart, so a swapped pair is not
                // equal.
                return (obj instanceof HomeMenuToBenefitMerchantListAction) && Intrinsics.areEqual(this.title, ((HomeMenuToBenefitMerchantListAction) obj).title) && Intrinsics.areEqual(this.dependencies, ((HomeMenuToBenefitMerchantListAction) obj).dependencies);
            }
            return true;
        }

        @Override
        public int getActionId() {
            return R.id.home_menu_to_benefit_merchant_list;
        }

        @Override
        public int hashCode() {
            String title = this.title;
            int i = 0;
            // With title "t" (116) and dependencies "d" (100) the hash is 116*31+100 = 3696.
            int hashCode = (title != null ? title.hashCode() : 0) * 31;
            String dependencies = this.dependencies;
            if (dependencies != null) {
                i = dependencies.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putString("title", this.title);
            // Writes the two strings under "title" and "dependencies".
            bundle.putString("dependencies", this.dependencies);
            return bundle;
        }

        @Override
        public String toString() {
            // Text is HomeMenuToBenefitMerchantList(title=..., dependencies=...).
            StringBuilder newBuilder = new StringBuilder("HomeMenuToBenefitMerchantList(title=");
            newBuilder.append(this.title);
            newBuilder.append(", dependencies=");
            return newBuilder.append(this.dependencies).append(")").toString();
        }
    }

    /**
     * Two-string direction whose name, unlike the others, does not start with Home; its toString
     * prefix likewise drops the Home part.
     */
    public static final class ToBillsharkGridMenuAction implements NavDirections {
        public final String dependencies;
        public final String title;

        public ToBillsharkGridMenuAction(String title, String dependencies) {
            Intrinsics.checkNotNullParameter(title, "title");
            // Both arguments must be non-null, checked title first.
            Intrinsics.checkNotNullParameter(dependencies, "dependencies");
            this.title = title;
            this.dependencies = dependencies;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Requires the same class and equal title and dependencies.
                return (obj instanceof ToBillsharkGridMenuAction) && Intrinsics.areEqual(this.title, ((ToBillsharkGridMenuAction) obj).title) && Intrinsics.areEqual(this.dependencies, ((ToBillsharkGridMenuAction) obj).dependencies);
            }
            return true;
        }

        @Override
        public int getActionId() {
            return R.id.to_billshark_grid_menu;
        }

        @Override
        public int hashCode() {
            String title = this.title;
            int i = 0;
            // The usual 31-multiplier formula: title "m" (109) and dependencies "n" (110) give
            // 109*31+110 = 3489.
            int hashCode = (title != null ? title.hashCode() : 0) * 31;
            String dependencies = this.dependencies;
            if (dependencies != null) {
                i = dependencies.hashCode();
            }
            return hashCode + i;
        }

        @Override
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putString("title", this.title);
            // Packs both strings under keys named after the fields.
            bundle.putString("dependencies", this.dependencies);
            return bundle;
        }

        @Override
        public String toString() {
            // Text uses the class name without its Action suffix, followed by both fields in
            // parentheses.
            StringBuilder newBuilder = new StringBuilder("ToBillsharkGridMenu(title=");
            newBuilder.append(this.title);
            newBuilder.append(", dependencies=");
            return newBuilder.append(this.dependencies).append(")").toString();
        }
    }
}
