/*
 * Three immutable navigation actions, each pairing a fixed destination id from c() with an
 * argument Bundle from b(). The Bundle keys match the field names. Each constructor passes every
 * argument with its name to ct1.f before storing it. Equality, hashing and toString cover every
 * field, so two actions of one class with equal fields are interchangeable. The Companion holds no
 * state.
 */
package unnamed;

import android.os.Bundle;

import com.GalneVio.R;

public final class NavigationDirections2 {

    public static final Companion Companion = new Companion(null);

    public static final class ToDevInfo implements gh {

        public final String title;

        public ToDevInfo(String str) {
            ct1.f(str, "title");
            this.title = str;
        }

        @Override
        public int c() {
            return R.id.to_dev_info;
        }

        @Override
        public Bundle b() {
            Bundle bundle = new Bundle();
            // A fresh Bundle is built on every call, so a caller can change it without affecting
            // this action or later calls.
            bundle.putString("title", this.title);
            return bundle;
        }

        @Override
        public int hashCode() {
            // Hashes to 0 for a null title and otherwise to the string's own hash, which keeps it
            // consistent with equals, since equals compares only title.
            String str = this.title;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return Helpers.appendTwo(Helpers.newBuilder("ToDevInfo(title="), this.title, ")");
        }

        @Override
        public boolean equals(Object obj) {
            // The same instance is equal at once. Otherwise only another ToDevInfo whose title
            // ct1.b reports equal will match, so a ToPostmanMocks with the same title is not
            // equal.
            if (this != obj) {
                if (obj instanceof ToDevInfo && ct1.b(this.title, ((ToDevInfo) obj).title)) {
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    public static final class ToPostmanMocks implements gh {

        public final String title;

        public ToPostmanMocks(String str) {
            ct1.f(str, "title");
            this.title = str;
        }

        @Override
        public int c() {
            return R.id.to_postman_mocks;
        }

        @Override
        public Bundle b() {
            Bundle bundle = new Bundle();
            bundle.putString("title", this.title);
            return bundle;
        }

        @Override
        public int hashCode() {
            String str = this.title;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return Helpers.appendTwo(Helpers.newBuilder("ToPostmanMocks(title="), this.title, ")");
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ToPostmanMocks && ct1.b(this.title, ((ToPostmanMocks) obj).title)) {
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    public static final class ToSupportTicket implements gh {

        public final String dependencies;

        public final String title;

        public ToSupportTicket(String str, String str2) {
            ct1.f(str, "title");
            ct1.f(str2, "dependencies");
            this.title = str;
            this.dependencies = str2;
        }

        @Override
        public int c() {
            return R.id.to_support_ticket;
        }

        @Override
        public Bundle b() {
            Bundle bundle = new Bundle();
            bundle.putString("title", this.title);
            // Both values go into one Bundle, so the destination receives title and dependencies
            // together under their own keys.
            bundle.putString("dependencies", this.dependencies);
            return bundle;
        }

        @Override
        public int hashCode() {
            int iHashCode;
            String str = this.title;
            int iHashCode2 = 0;
            if (str != null) {
                iHashCode = str.hashCode();
            } else {
                iHashCode = 0;
            }
            // Combines the hashes as 31 * hash(title) + hash(dependencies), using 0 for a null
            // field; for example, hashes 2 and 5 give 67.
            int i = iHashCode * 31;
            String str2 = this.dependencies;
            if (str2 != null) {
                iHashCode2 = str2.hashCode();
            }
            return i + iHashCode2;
        }

        @Override
        public String toString() {
            StringBuilder stringBuilderNewBuilder = Helpers.newBuilder("ToSupportTicket(title=");
            stringBuilderNewBuilder.append(this.title);
            stringBuilderNewBuilder.append(", dependencies=");
            return Helpers.appendTwo(stringBuilderNewBuilder, this.dependencies, ")");
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ToSupportTicket) {
                    ToSupportTicket toSupportTicket = (ToSupportTicket) obj;
                    // Both fields must match through ct1.b, so one differing field is enough to
                    // return false.
                    if (ct1.b(this.title, toSupportTicket.title) && ct1.b(this.dependencies, toSupportTicket.dependencies)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }

    public static final class Companion {

        /**
         * The parameter is never read; the object only gives the static Companion field a value.
         */
        public Companion(xs1 defaultConstructorMarker) {
        }
    }
}
