/*
 * Public key made of two parts, a classical key and a post-quantum key, each exposed as its own
 * PublicKey.
 */
package unnamed;

import java.security.PublicKey;

public interface HybridPublicKey extends PublicKey {
    PublicKey getClassicalPublicKey();

    PublicKey getPostQuantumPublicKey();
}
