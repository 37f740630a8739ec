package unnamed;

/**
 * Hands the byte array straight to gz3 and adds no state of its own.
 */
public class ByteArrayValue extends gz3 {
    /**
     * Constructor
     *
     * @param value the byte array
     */
    public ByteArrayValue(byte[] value) {
        super(value);
    }

}
