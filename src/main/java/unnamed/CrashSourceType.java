/*
 * Four categories for a crash's source, including none or invalid.
 */
package unnamed;

public enum CrashSourceType {
    GIMBAL,
    FIREBASE,
    APP_OR_THIRD_PARTY,
    NONE_OR_INVALID
}
