package unnamed;

import java.io.IOException;

public interface PayloadSource {
    /**
     * Reads one payload. Read failures surface as IOException.
     */
    lb3 readPayload() throws IOException;
}
