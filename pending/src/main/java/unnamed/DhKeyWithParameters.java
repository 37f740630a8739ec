package unnamed;

import javax.crypto.interfaces.DHKey;

/**
 * A DH key that also exposes its own DhParameters alongside DHKey's getParams().
 */
public interface DhKeyWithParameters extends DHKey {
   DhParameters getParameters();
}
