/*
 * Holds a shared static instance slot and a global log level, WARN by default.
 */
package unnamed;

public class LogConfig {

    public static LogConfig instance;
    public static LogLevel logLevel = LogLevel.WARN;

}
