/*
 * Android logger that sends each enabled message both to android.util.Log under a short tag and to
 * LogSink with the level name, the full logger name and any Throwable found among the arguments.
 * Level checks compare the static LogConfig.logLevel against each LogLevel, and the instance field
 * logConfig is only null-checked. Every message starts with a fixed-width thread-name column,
 * cached per thread name; the cache is emptied on a miss when the last reset is over an hour old.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class TaggedLogger extends LoggerBase {
    private static final long serialVersionUID = -1227274521521287937L;
    public LogConfig logConfig;
    public String tag;

    public Map<String, String> threadPrefixCache = new HashMap<String, String>();
    public long lastResetTime;

    /**
     * Creates a logger tagged with "G." and the last segment of the given name.
     */
    public TaggedLogger(String n) {
        name = n;
        // For example, "a.b.Foo" gives the tag "G.Foo", while a name with no dot gives "G."
        // followed by the whole name.
        int p = n.lastIndexOf('.');
        if (p >= 0) {
            tag = Helpers.newBuilder("G.").append(n.substring(p + 1)).toString();
        } else {
            tag = Helpers.concatPair("G.", n);
        }

        // The first logger created stores a LogConfig in the shared static field, and later
        // loggers reuse it.
        if (LogConfig.instance == null) {
            LogConfig.instance = new LogConfig();
        }
        logConfig = LogConfig.instance;
    }

    @Override
    public boolean isTraceEnabled() {
        Objects.requireNonNull(logConfig);
        // Lower toInt values are more verbose, so trace is on only when the configured level is at
        // or below TRACE.
        return LogConfig.logLevel.toInt() <= LogLevel.TRACE.toInt();
    }

    @Override
    public boolean isDebugEnabled() {
        Objects.requireNonNull(logConfig);
        return LogConfig.logLevel.toInt() <= LogLevel.DEBUG.toInt();
    }

    @Override
    public void traceArgs(final String pattern, final Object[] arg) {
        if (isTraceEnabled()) {
            Log.v(tag, formatArgs(pattern, arg));
            // The message is formatted once for each output; threadPrefix returns the same cached
            // string both times.
            LogSink.write("TRACE", name, formatArgs(pattern, arg), extractThrowable(arg));
        }
    }

    @Override
    public void debug(final String pattern, final Object arg1) {
        if (isDebugEnabled()) {
            Log.d(tag, formatPair(pattern, arg1, null));
            // With one argument the second slot is null, and arg1 is passed on as the Throwable
            // when it is one.
            LogSink.write("DEBUG", name, formatPair(pattern, arg1, null), asThrowable(arg1));
        }
    }

    @Override
    public void debugPair(final String pattern, final Object arg1, final Object arg2) {
        if (isDebugEnabled()) {
            Log.d(tag, formatPair(pattern, arg1, arg2));
            // Only the last argument, arg2, is checked for a Throwable.
            LogSink.write("DEBUG", name, formatPair(pattern, arg1, arg2), asThrowable(arg2));
        }
    }

    @Override
    public void debugArgs(final String pattern, final Object[] arg) {
        if (isDebugEnabled()) {
            Log.d(tag, formatArgs(pattern, arg));
            LogSink.write("DEBUG", name, formatArgs(pattern, arg), extractThrowable(arg));
        }
    }

    @Override
    public void infoArgs(final String pattern, final Object[] arg) {
        Objects.requireNonNull(logConfig);
        if (LogConfig.logLevel.toInt() <= LogLevel.INFO.toInt()) {
            Log.i(tag, formatArgs(pattern, arg));
            LogSink.write("INFO", name, formatArgs(pattern, arg), extractThrowable(arg));
        }
    }

    @Override
    public void warnArgs(final String pattern, final Object[] arg) {
        Objects.requireNonNull(logConfig);
        if (LogConfig.logLevel.toInt() <= LogLevel.WARN.toInt()) {
            Log.w(tag, formatArgs(pattern, arg));
            LogSink.write("WARN", name, formatArgs(pattern, arg), extractThrowable(arg));
        }
    }

    @Override
    public void errorArgs(final String pattern, final Object[] arg) {
        Objects.requireNonNull(logConfig);
        if (LogConfig.logLevel.toInt() <= LogLevel.ERROR.toInt()) {
            Log.e(tag, formatArgs(pattern, arg));
            LogSink.write("ERROR", name, formatArgs(pattern, arg), extractThrowable(arg));
        }
    }

    final public String formatArgs(final String pattern, final Object[] arg) {
        // Arrays2.format fills the pattern, and the thread column is put in front.
        return threadPrefix() + Arrays2.format(pattern, arg);
    }

    final public String formatPair(final String pattern, final Object a, final Object b) {
        return threadPrefix() + Arrays2.format(pattern, new Object[] {a, b});
    }

    /**
     * Synchronized because log calls from many threads share the HashMap cache and its reset time.
     */
    final public synchronized String threadPrefix() {
        String threadName = Thread.currentThread().getName();
        String result = threadPrefixCache.get(threadName);
        if (result == null) {
            // The cache is cleared once 3600000 ms have passed since the last reset; lastResetTime
            // starts at 0, so the first miss also sets it.
            if (lastResetTime < System.currentTimeMillis() - 3600000L) {
                threadPrefixCache.clear();
                lastResetTime = System.currentTimeMillis();
            }
            // thread name padded or cut to a fixed width
            result = Helpers.appendTwo(new StringBuilder(),
                    ("[" + threadName + "                                                  ").substring(0, 25), "] ");
            // For thread "main" the value is "[main" padded with spaces to 25 characters, then "]
            // ", 27 characters in all; names of 24 or more characters are cut to their first 24.
            threadPrefixCache.put(threadName, result);
        }
        return result;
    }

    final public Throwable asThrowable(final Object o) {
        if (!(o instanceof Throwable)) {
            return null;
        }
        final Throwable t = (Throwable)o;
        // The stack trace is printed as a side effect each time a Throwable is found.
        t.printStackTrace();
        return t;
    }

    final public Throwable extractThrowable(final Object[] arg) {
        if (arg == null) {
            return null;
        }
        if (arg.length < 1) {
            return null;
        }
        // Only the last element counts: arguments {id, ex} yield ex, and {ex, id} yield null.
        final Object o = arg[arg.length - 1];
        return asThrowable(o);
    }

}
