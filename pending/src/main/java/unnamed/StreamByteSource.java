/*
 * Exposes a StreamParser as a byte source: openStream wraps it in a ParserInputStream,
 * readBytesChecked drains that stream into one OctetString, and readBytes calls the checked form,
 * turning any IOException into an unchecked ParsingException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class StreamByteSource implements ByteSource {
    public StreamParser source;

    public StreamByteSource(StreamParser key) {
        this.source = key;
    }

    @Override // unnamed.ByteSource
    public InputStream openStream() {
        // A new wrapper is built on every call, all over the same parser.
        return new ParserInputStream(this.source);
    }

    @Override // unnamed.ByteSource
    public Asn1Primitive readBytes() {
        try {
            return readBytesChecked();
        } catch (IOException e) {
            StringBuilder sb = Helpers.newBuilder("IOException converting stream to byte array: ");
            throw new ParsingException(Helpers.appendIoMessage(e, sb), e);
        }
    }

    @Override // unnamed.ByteSource
    public Asn1Primitive readBytesChecked() throws IOException {
        return new OctetString(Streams.readAll(openStream()));
    }
}
