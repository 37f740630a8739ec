/*
 * Logger that discards everything: its name is fixed to "NOP", the trace and debug level checks
 * answer false, and each logging method it overrides has an empty body. Those overrides are final,
 * so a subclass cannot re-enable them.
 */
package unnamed;

public class NopLogger extends BaseLogger
{
    private static final long serialVersionUID = -517220405410904473L;

    /**
     * Shared instance; the implicit public constructor still allows other instances.
     */
    public final static NopLogger INSTANCE = new NopLogger();

    /**
     * Always returns the string value "NOP".
     */
    @Override
    public String getName()
    {
        return "NOP";
    }

    /**
     * Always returns false.
     */
    @Override
    public final boolean isTraceEnabled()
    {
        // Callers that check this before logging can skip building trace arguments.
        return false;
    }

    /**
     * Does nothing
     */
    @Override
    public final void trace(String msg, Object... args) {
    }

    /**
     * Always returns false.
     */
    @Override
    public final boolean isDebugEnabled()
    {
        return false;
    }

    /**
     * Does nothing
     */
    @Override
    public final void debug(String msg, Object... args) {
    }

    /**
     * Does nothing
     */
    @Override
    public final void info(String msg, Object arg) {

    }

    /**
     * Does nothing
     */
    @Override
    public final void infoVarargs(String msg, Object... args) {

    }

    /**
     * No-op implementation.
     */
    @Override
    public final void warn(String msg, Object... args) {
    }

    /**
     * No-op implementation.
     */
    @Override
    public final void error(String msg, Object arg1, Object arg2) {
    }

    /**
     * No-op implementation.
     */
    @Override
    public final void errorVarargs(String msg, Object... args) {

    }

}
