/*
 * Declares a named transport bound to a session and codec, with nested callback types: a
 * Responder's start yields a RequestVisitor, which can open child RequestVisitors or hand off to a
 * ResponseVisitor, each ending with finish.
 */
package unnamed;

public interface TransportHandler {
    public String name();

    public SessionId session();

    public Codec codec();

    /**
     * Sending takes a Responder whose start and finish drive the visitors; receiving takes only a
     * Marker2, which declares no methods.
     */
    public void sendMessage(Responder responder, byte[] message);

    public void receiveMessage(Marker2 marker, byte[] message);

    public interface Responder {
        RequestVisitor start(SessionId sessionId, SourceProvider source);
        void finish();
    }
    public interface StreamResponder extends Responder {
    }

    public interface Marker2 {
    }

    public interface RequestVisitor {
        void onValue(CacheEntry2 span, Object value);

        void onPair(CacheEntry2 span, SessionId key, CacheEntry2 second);

        RequestVisitor visitChild(CacheEntry2 second, SessionId sessionId);

        ResponseVisitor visitTail(CacheEntry2 span);

        void onHeaders(CacheEntry2 span, Headers headers);

        void finish();
    }

    public interface ResponseVisitor {
        void onValue(Object value);

        void onPair(SessionId key, CacheEntry2 valueSpan);

        void onHeaders(Headers headers);

        void finish();
    }
}
