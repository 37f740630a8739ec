package unnamed;

public final class StreamingRequestBody extends a63 {
    public final w93 source;
    public final t53 contentType;

    public StreamingRequestBody(w93 bufferedSource, t53 mediaType) {
        this.source = bufferedSource;
        this.contentType = mediaType;
    }

    @Override
    public long a() {
        return this.source.f();
    }

    @Override
    public t53 b() {
        return this.contentType;
    }

    @Override
    public void c(u93 bufferedSink) {
        ct1.g(bufferedSink, "sink");
        bufferedSink.G(this.source);
    }
}
