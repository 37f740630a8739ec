/*
 * Resolves two class names once, when the class loads. Each name comes from a reflective lookup,
 * and a fixed Kotlin coroutine class name is used instead if the lookup throws.
 */
package unnamed;

public final class my2 {

    public static final String baseContinuationImplName;
    public static final String stackTraceRecoveryName;

    static {
        Object canonicalName;

        // The variable holds either the canonical name or the failure value from
        // ApiHelper.createFailure. A non-null Objects2.exceptionOrNull result below means the
        // lookup threw, and the fallback name replaces it.
        try {
            canonicalName = Class.forName("cr1").getCanonicalName();
        } catch (Throwable e) {
            canonicalName = ApiHelper.createFailure(e);
        }

        if (Objects2.exceptionOrNull(canonicalName) != null) {
            canonicalName = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
        }

        baseContinuationImplName = (String) canonicalName;

        Object recoveryName;

        try {
            recoveryName = Class.forName("my2").getCanonicalName();
        } catch (Throwable e) {
            recoveryName = ApiHelper.createFailure(e);
        }

        if (Objects2.exceptionOrNull(recoveryName) != null) {
            recoveryName = "kotlinx.coroutines.internal.StackTraceRecoveryKt";
        }

        stackTraceRecoveryName = (String) recoveryName;
    }

}
