/*
 * Sends an in-memory ByteString as a request body with a fixed media type. contentLength gives its
 * exact size, and writeTo writes the whole ByteString on every call, so the body can be sent more
 * than once.
 */
package unnamed;
import okhttp3.RequestBody;
import okio.ByteString;
import okhttp3.MediaType;
import okio.BufferedSink;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

public final class StreamingRequestBody extends RequestBody {
    public final ByteString source;
    public final MediaType contentType;

    public StreamingRequestBody(ByteString bufferedSource, MediaType mediaType) {
        this.source = bufferedSource;
        this.contentType = mediaType;
    }

    @Override
    public long contentLength() {
        return this.source.size();
    }

    @Override
    public MediaType contentType() {
        return this.contentType;
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        Intrinsics.checkNotNullParameter(bufferedSink, "sink");
        bufferedSink.write(this.source);
    }
}
