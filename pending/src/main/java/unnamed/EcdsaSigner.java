/*
 * Signs ECDSA signatures over a precomputed hash and checks them. init stores the key, and for a
 * random nonce a SecureRandom, in fields that generateSignature and verifySignature then read. So
 * init must come first, with a private key for signing or a public key for verifying. Both
 * operations reduce the hash through calculateMessageValue and take the order from the key's
 * domain parameters, and the nonce comes from the KCalculator fixed at construction.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public class EcdsaSigner implements BigIntegerConstants, Signer2 {
    public final KCalculator kCalculator;
    public KeyParameters keyParameters;
    public SecureRandom random;

    /**
     * Without an argument the nonce source is a RandomBigIntegerGenerator, and its isDeterministic
     * answer decides whether init sets up a SecureRandom.
     */
    public EcdsaSigner() {
        this.kCalculator = new RandomBigIntegerGenerator();
    }

    public EcdsaSigner(KCalculator kCalculator) {

        this.kCalculator = kCalculator;
    }

    /**
     * Keeps the leftmost order.bitLength() bits of the hash as an unsigned integer. A 64-byte hash
     * against a 256-bit order is 512 bits, so it is shifted right by 256, while a 32-byte hash
     * against a 521-bit order is used unchanged.
     */
    public BigInteger calculateMessageValue(BigInteger order, byte[] message) {
        int len = order.bitLength();
        int lenMsgBytes = message.length * 8;
        BigInteger msgIntValue = new BigInteger(1, message);
        return len < lenMsgBytes ? msgIntValue.shiftRight(lenMsgBytes - len) : msgIntValue;
    }

    @Override
    public BigInteger[] generateSignature(byte[] hash) {

        DomainParameters param = keyParameters.parameters;
        BigInteger order = param.order;

        BigInteger message = this.calculateMessageValue(order, hash);
        BigInteger privateKey = ((PrivateKeyParameters) this.keyParameters).privateValue;

        // A deterministic calculator is seeded with the order, the private key and the hash; any
        // other calculator is seeded with the order and the SecureRandom that init prepared.
        if (this.kCalculator.isDeterministic()) {
            this.kCalculator.init(order, privateKey, hash);
        } else {
            this.kCalculator.init(order, this.random);
        }
        PointMultiplier multipler = new FixedPointMultiplier();

        BigInteger r;
        BigInteger s;
        // The inner loop draws a fresh k until r, derived from k times the generator and reduced
        // mod order, is nonzero. The outer loop starts again when s = kInv·(e + d·r) mod order is
        // zero, since neither value may be zero in a signature.
        do {
            BigInteger k;
            do {
                k = this.kCalculator.nextK();
                ECPoint kP = multipler.multiply(param.generator, k);
                ECPoint Q = kP.q();
                BigInteger x1 = Q.d().t();
                r = x1.mod(order);
            } while (r.equals(ZERO));
            BigInteger kInv = BigIntegers.j(order, k);
            s = kInv.multiply(message.add(privateKey.multiply(r))).mod(order);
        } while (s.equals(ZERO));

        return new BigInteger[]{r, s};
    }

    @Override
    public boolean verifySignature(byte[] hash, BigInteger r, BigInteger s) {

        DomainParameters param = keyParameters.parameters;
        BigInteger order = param.order;

        BigInteger invS;
        BigInteger e = this.calculateMessageValue(order, hash);
        BigInteger one = ONE;
        // Values outside 1..order-1 are rejected before any point arithmetic, which matches the
        // nonzero rule that generateSignature keeps.
        if (r.compareTo(one) < 0 || r.compareTo(order) >= 0 || s.compareTo(one) < 0 || s.compareTo(order) >= 0) {
            return false;
        }
        invS = BigIntegers.k(order, s);
        BigInteger u1 = e.multiply(invS).mod(order);
        BigInteger u2 = r.multiply(invS).mod(order);
        // Combines u1 times the generator with u2 times the public point in one call, which is why
        // init must have been given a public key.
        ECPoint gpq = BigDecimalUtils.sumOfTwoMultiplies(param.generator, u1, ((PublicKeyParameters) this.keyParameters).publicPoint, u2);
        if (gpq.m()) {
            return false;
        } else {
            ECCurve curve = gpq.a;
            if (curve != null) {
                BigInteger cofactor = curve.e;
                if (cofactor != null && cofactor.compareTo(BigIntegerConstants.EIGHT) <= 0) {
                    ECFieldElement denominator = null;
                    int coord = curve.f;
                    // The value of curve.f picks the denominator. Values 1, 6 and 7 use gpq.k(0),
                    // and 2, 3 and 4 use gpq.k(0).o(). Any other value leaves it null, so the code
                    // falls through to the direct comparison at the end.
                    switch (coord) {
                        case 1:
                        case 6:
                        case 7:
                            denominator = gpq.k(0);
                            break;
                        case 2:
                        case 3:
                        case 4:
                            denominator = gpq.k(0).o();
                    }
                    if (denominator != null && !denominator.i()) {
                        ECFieldElement numerator = gpq.b;
                        // Compare without normalizing: try r and every r + k * order that is still a field element
                        while (curve.o(r)) {
                            ECFieldElement x = curve.k(r);
                            if (x.j(denominator).equals(numerator)) {
                                return true;
                            }
                            // Each round adds one order, so r, r + order, r + 2·order and so on
                            // are tried until curve.o rejects a candidate, which yields false.
                            r = r.add(order);
                        }
                        return false;
                    }
                }
            }

            // Reached when the curve is null, the cofactor is missing or above eight, or the
            // denominator is null or fails its check. The point's derived value is then reduced
            // mod order and compared with r.
            BigInteger v = gpq.q().d().t();
            return v.mod(order).equals(r);
        }
    }

    @Override
    public BigInteger getOrder() {
        return this.keyParameters.parameters.order;
    }

    /**
     * When signing, a ParametersWithRandom is unwrapped into its key (b) and its random (a). The
     * random is passed to the factory only for a nondeterministic calculator; otherwise the field
     * is null.
     */
    @Override
    public void init(boolean forSigning, CipherParameters cipherParams) {
        SecureRandom providedRandom = null;
        if (forSigning) {
            if (cipherParams instanceof ParametersWithRandom) {
                ParametersWithRandom rParam = (ParametersWithRandom) cipherParams;
                this.keyParameters = (PrivateKeyParameters) rParam.b;
                providedRandom = rParam.a;
            } else {
                this.keyParameters = (PrivateKeyParameters) cipherParams;
            }
        } else {
            this.keyParameters = (PublicKeyParameters) cipherParams;
        }

        this.random = forSigning && !this.kCalculator.isDeterministic() ? SecureRandomFactory.getSecureRandom(providedRandom) : null;
    }
}
