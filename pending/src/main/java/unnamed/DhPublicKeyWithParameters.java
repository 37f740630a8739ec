package unnamed;

import java.math.BigInteger;

import javax.crypto.interfaces.DHPublicKey;

/**
 * Adds the a04 contract to the standard DHPublicKey; getY returns the public value y.
 */
public interface DhPublicKeyWithParameters extends a04, DHPublicKey
{
    @Override
    BigInteger getY();
}
