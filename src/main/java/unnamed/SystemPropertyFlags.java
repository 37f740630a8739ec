/*
 * Looks up named settings in a fixed order: java.security.Security properties first, then a
 * per-thread map, then System properties. Both global lookups run under
 * AccessController.doPrivileged. The flag methods compare the found value case-insensitively with
 * the literals "true" or "false". An AccessControlException raised during a lookup makes them
 * report false.
 */
package unnamed;

import java.security.AccessControlException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.security.Security;
import java.util.Map;

public class SystemPropertyFlags {
    /**
     * This holds a per-thread Map from name to string. It is consulted only when Security has no
     * value for the name, and a missing map or entry falls through to System properties.
     */
    public static final ThreadLocal threadProperties = new ThreadLocal<>();

    /**
     * This is true only when the value matches the expected literal. With expectTrue, "TRUE" gives
     * true; without it, "False" gives true. A null value, any other text, or an access failure
     * gives false.
     */
    public static boolean isEnabled(String str, boolean expectTrue) {
        boolean result = false;
        try {
            String property = getProperty(str);
            if (expectTrue) {
                return isTrueValue(property);
            }
            // Case-insensitive match of "false".
            if (property != null && property.length() == 5 && ((property.charAt(0) == 'f' || property.charAt(0) == 'F') && ((property.charAt(1) == 'a' || property.charAt(1) == 'A') && ((property.charAt(2) == 'l' || property.charAt(2) == 'L') && ((property.charAt(3) == 's' || property.charAt(3) == 'S') && (property.charAt(4) == 'e' || property.charAt(4) == 'E')))))) {
                result = true;
            }
        } catch (AccessControlException e) {
        }
        return result;
    }


    public static String getProperty(final String str) {
        String str2 = null;
        String str3 = (String)AccessController.doPrivileged(new PrivilegedAction() {
            @Override // java.security.PrivilegedAction
            public Object run() {
                return Security.getProperty(str);
            }
        });
        // A Security value of null falls through to the thread map and then to System properties,
        // which may still return null.
        if (str3 != null) {
            return str3;
        }
        Map map = (Map) threadProperties.get();
        if (!(map == null || (str2 = (String) map.get(str)) == null)) {
            return str2;
        }
        return (String) AccessController.doPrivileged(new PrivilegedAction() {
            @Override // java.security.PrivilegedAction
            public Object run() {
                return System.getProperty(str);
            }
        });
    }

    /**
     * This behaves the same as isEnabled(str, true): the value must be "true" in any case, and an
     * access failure gives false.
     */
    public static boolean isTrueProperty(String str) {
        try {
            return isTrueValue(getProperty(str));
        } catch (AccessControlException e) {
            return false;
        }
    }

    // Case-insensitive match of "true".
    public static boolean isTrueValue(String str) {
        return str != null && str.length() == 4 && ((str.charAt(0) == 't' || str.charAt(0) == 'T') && ((str.charAt(1) == 'r' || str.charAt(1) == 'R') && ((str.charAt(2) == 'u' || str.charAt(2) == 'U') && (str.charAt(3) == 'e' || str.charAt(3) == 'E'))));
    }


}
