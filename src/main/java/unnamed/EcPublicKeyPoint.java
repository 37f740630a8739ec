package unnamed;

import java.security.PublicKey;
import org.bouncycastle.math.ec.ECPoint;

/**
 * A public key that exposes its point Q.
 */
public interface EcPublicKeyPoint extends HasParameters, PublicKey {
    /**
     * Implementations also carry the standard PublicKey algorithm, format and encoding methods.
     */
    ECPoint getQ();
}
