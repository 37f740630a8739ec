/*
 * IOException that keeps its cause in its own field; getCause returns that field, which the
 * message-only constructor leaves null.
 */
package unnamed;

import java.io.IOException;

public class StreamException extends IOException {
    public Throwable cause;

    public StreamException(String str, Throwable th) {
        super(str);
        this.cause = th;
    }

    public StreamException(String str) {
        super(str);
    }

    @Override // java.lang.Throwable
    public Throwable getCause() {
        return this.cause;
    }
}
