package unnamed;

import javax.crypto.interfaces.DHKey;
import org.bouncycastle.jce.spec.ElGamalParameterSpec;

/**
 * A DH key that also exposes its own ElGamalParameterSpec alongside DHKey's getParams().
 */
public interface DhKeyWithParameters extends DHKey {
   ElGamalParameterSpec getParameters();
}
