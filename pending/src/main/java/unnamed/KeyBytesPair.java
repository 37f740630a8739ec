/*
 * Holds a public and a secret key byte array, keeping the given array references without copying
 * or checking them.
 */
package unnamed;

public class KeyBytesPair implements yk3 {
    public byte[] publicKeyBytes;
    public byte[] secretKeyBytes;

    public KeyBytesPair(byte[] publicKeyBytes, byte[] secretKeyBytes) {
        this.publicKeyBytes = publicKeyBytes;
        this.secretKeyBytes = secretKeyBytes;
    }
}
