package unnamed;

/**
 * Pairs an rk3 with raw bytes. The array is stored as given, not copied.
 */
public class BytesWrapper implements rk3 {

    public byte[] data;
    public rk3 inner;

    public BytesWrapper(rk3 inner, byte[] data) {
        this.inner = inner;
        this.data = data;
    }
}
