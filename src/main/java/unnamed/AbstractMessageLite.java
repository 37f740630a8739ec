/*
 * Provides a protobuf-lite builder base whose mergeFrom hands the coded input and extension
 * registry straight to a subclass's mergeFromImpl. It also provides a stream wrapper that lets
 * only a fixed number of bytes through. The wrapper counts down in limit: each successful read or
 * skip subtracts what it consumed. At zero, every read reports end of stream even if the inner
 * stream has more data.
 */
package unnamed;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class AbstractMessageLite implements MessageLite {
    public abstract static class Builder<BuilderType extends AbstractMessageLite.Builder>
            implements MessageLite.Builder {
            @Override
            public MessageLite.Builder mergeFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
                return this.mergeFromImpl(input, extensionRegistry);
            }

            public abstract BuilderType mergeFromImpl(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException;

            public static final class LimitedInputStream extends FilterInputStream {
                /**
                 * Bytes still allowed through. It shrinks by exactly the number of bytes each read
                 * or skip consumes.
                 */
                public int limit;

                public LimitedInputStream(final InputStream inputStream,final int limit) {
                    super(inputStream);
                    this.limit = limit;
                }

                @Override
                public int available() throws IOException {
                    // A caller is never told more is available than the limit permits, even if the
                    // inner stream holds more.
                    return Math.min(super.available(), this.limit);
                }

                @Override
                public int read() throws IOException {
                    if (this.limit <= 0) {
                        return -1;
                    }
                    final int read = super.read();
                    // A -1 from the inner stream means end of data, so nothing was consumed and
                    // the limit stays as it was.
                    if (read >= 0) {
                        --this.limit;
                    }
                    return read;
                }

                @Override
                public long skip(final long n) throws IOException {
                    // The request is capped at the remaining limit. For example, limit 5 with n
                    // 100 skips at most 5 bytes and leaves limit 0.
                    final long skip = super.skip(Math.min(n, this.limit));
                    if (skip >= 0L) {
                        this.limit = (int)(this.limit - skip);
                    }
                    return skip;
                }

                @Override
                public int read(final byte[] array,final int n, int min) throws IOException {
                    final int limit = this.limit;
                    if (limit <= 0) {
                        return -1;
                    }
                    // The requested length is cut to the remaining limit: with limit 3, a request
                    // for 8 asks the inner stream for at most 3. A -1 result leaves the limit
                    // untouched.
                    min = super.read(array, n,  Math.min(min, limit));
                    if (min >= 0) {
                        this.limit -= min;
                    }
                    return min;
                }
            }
    }
}
