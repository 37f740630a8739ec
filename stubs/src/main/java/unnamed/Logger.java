/*
 * Stand-in for the beacon/geofence SDK's logger (com.gimbal.android.v4:gimbal-sdk, not served here; an slf4j-style
 * logger the tree calls unnamed.Logger): writes to android.util.Log under the class name, filling each "{}" of
 * the message with the next argument.
 */
package unnamed;

import android.util.Log;

public class Logger {
    private final String tag;

    public Logger(String name) {
        String simple = name.substring(name.lastIndexOf('.') + 1);
        this.tag = simple.length() > 23 ? simple.substring(0, 23) : simple;
    }

    public static Logger getLogger(String name) {
        return new Logger(name);
    }

    /** The app's four-part log lines (it shares this logger): tag, method, label, value. */
    public static void e(String tag, String method, String label, String value) {
        Log.e(tag, method + " | " + label + " | " + value);
    }

    public void log(String message, Object[] args) {
        Log.d(tag, format(message, args));
    }

    static String format(String message, Object[] args) {
        StringBuilder out = new StringBuilder();
        int from = 0;
        int arg = 0;
        int at;
        while ((at = message.indexOf("{}", from)) >= 0 && args != null && arg < args.length) {
            out.append(message, from, at).append(args[arg++]);
            from = at + 2;
        }
        return out.append(message.substring(from)).toString();
    }
}
