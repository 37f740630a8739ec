/*
 * Yields random signing nonces: after init(modulus, random), each nextK redraws until a value lies
 * in 1 to modulus minus 1.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;
import org.bouncycastle.util.BigIntegers;
import org.bouncycastle.crypto.signers.DSAKCalculator;

public class RandomBigIntegerGenerator
    implements DSAKCalculator
{
    public static final BigInteger ZERO = BigInteger.valueOf(0);

    public BigInteger modulus;
    public SecureRandom random;

    @Override
    public boolean isDeterministic()
    {
        return false;
    }

    @Override
    public void init(BigInteger value, BigInteger m, byte[] dig)
    {
        // The deterministic three-argument form is refused, consistent with isDeterministic
        // returning false.
        throw new IllegalStateException("Operation not supported");
    }

    @Override
    public void init(BigInteger modulus, SecureRandom random)
    {
        this.modulus = modulus;
        this.random = random;
    }

    @Override
    public BigInteger nextK()
    {
        BigInteger k;
        // Candidates have M bits, so for modulus 11 (4 bits) draws span 0 to 15, and 0 or 11 to 15
        // are redrawn.
        int M = modulus.bitLength();

        // Draw until the value is non-zero and below the modulus
        do
        {
            k = BigIntegers.createRandomBigInteger(M, random);
        }
        while (k.equals(ZERO) || (k.compareTo(modulus) >= 0));

        return k;
    }
}
