package unnamed;

import java.math.BigInteger;

import javax.crypto.interfaces.DHPublicKey;

/**
 * Adds the DhKeyWithParameters contract to the standard DHPublicKey; getY returns the public value y.
 */
public interface DhPublicKeyWithParameters extends DhKeyWithParameters, DHPublicKey
{
    @Override
    BigInteger getY();
}
