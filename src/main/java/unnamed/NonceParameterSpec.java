package unnamed;

import java.security.spec.AlgorithmParameterSpec;

/**
 * Algorithm parameter specification carrying a nonce.
 */
public class NonceParameterSpec
        implements AlgorithmParameterSpec {

    /**
     * Returns a copy of the nonce, which is never set here.
     */
    public byte[] getNonce() {
        // Always passes null; no nonce is ever stored in this class.
        return org.bouncycastle.util.Arrays.clone((byte[]) null);
    }
}
