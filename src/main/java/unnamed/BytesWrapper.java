package unnamed;
import org.bouncycastle.crypto.CipherParameters;

/**
 * Pairs an CipherParameters with raw bytes. The array is stored as given, not copied.
 */
public class BytesWrapper implements CipherParameters {

    public byte[] data;
    public CipherParameters inner;

    public BytesWrapper(CipherParameters inner, byte[] data) {
        this.inner = inner;
        this.data = data;
    }
}
