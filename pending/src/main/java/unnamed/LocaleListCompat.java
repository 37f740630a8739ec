/*
 * Wraps a w9 delegate and forwards indexed lookup, equality, hashing and text form to it; the of
 * factory builds that delegate as x9 around a platform LocaleList.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public w9 delegate;

    static {
        // Builds an empty list once when the class is loaded.
        of();
    }

    public LocaleListCompat(w9 li) {
        this.delegate = li;
    }

    public static LocaleListCompat of(Locale... localeArr) {
        return new LocaleListCompat(new x9(new LocaleList(localeArr)));
    }

    /**
     * i goes straight to the delegate, with no range check here.
     */
    public Locale getLocale(int i) {
        return this.delegate.get(i);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashCode both come from the delegate, so two wrappers over equal lists
        // compare equal.
        return (obj instanceof LocaleListCompat) && this.delegate.equals(((LocaleListCompat) obj).delegate);
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }
}
