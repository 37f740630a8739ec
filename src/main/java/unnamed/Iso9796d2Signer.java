package unnamed;

import java.math.BigInteger;
import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.Signer;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.signers.ISOTrailers;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.BigIntegers;

/**
 * RSA signer using X9.31-style padding: a 0x6B header, 0xBB filler bytes, a 0xBA separator,
 * the digest and a trailer.
 */
public class Iso9796d2Signer
        implements Signer {
    // configuration
    public AsymmetricBlockCipher cipher;
    public Digest digest;
    public int trailer;
    public int keyBitLength;

    // state
    public RSAKeyParameters key;
    public byte[] block;

    /**
     * @param cipher the cipher to use.
     * @param digest the digest to use.
     */
    public Iso9796d2Signer(AsymmetricBlockCipher cipher, Digest digest) {
        this.cipher = cipher;
        this.digest = digest;

        // The trailer is chosen by digest algorithm name; a digest with no entry is rejected here,
        // before any key is set.
        Integer trailer = ISOTrailers.getTrailer(
                digest);

        if (trailer != null) {
            this.trailer = trailer.intValue();
        } else {
            throw new IllegalArgumentException(new StringBuilder("no valid trailer for digest: ")
                    .append(digest.getAlgorithmName()).toString());
        }
    }

    /**
     * Initialize the signer for signing or verification.
     *
     * @param forSigning true for signing, false for verification
     * @param param      the necessary parameters.
     */
    @Override
    public void init(boolean forSigning, CipherParameters param) {
        key = (RSAKeyParameters) param;

        cipher.init(forSigning, key);

        keyBitLength = key.getModulus().bitLength();

        // One byte per started 8 bits of key.b: 1024 bits gives 128 bytes, 1025 gives 129.
        block = new byte[(keyBitLength + 7) / 8];

        digest.reset();
    }

    /**
     * reset the internal state
     */
    @Override
    public void reset() {
        digest.reset();
    }

    /**
     * clear possible sensitive data
     */
    public final void clearBytes(byte[] tBytes) {
        for (int i = 0; i != tBytes.length; i++) {
            tBytes[i] = 0;
        }
    }

    /**
     * update the internal digest with the byte b
     */
    @Override
    public void update(byte input) {
        digest.update(input);
    }

    /**
     * update the internal digest with the byte array in
     */
    @Override
    public void update(byte[] input, int inOff, int length) {
        digest.update(input, inOff, length);
    }

    /**
     * generate a signature for the loaded message using the key we were
     * initialised with.
     */
    @Override
    public byte[] generateSignature()
            throws CryptoException {

        applyDigestAndPadding(this.trailer);
        BigInteger fullMessage = new BigInteger(1, cipher.processBlock(block, 0, block.length));
        // Keeps the smaller of the value and key.b minus it; verification accepts either form.
        BigInteger lowerSign = fullMessage.min(key.getModulus().subtract(fullMessage));

        // The padded block is wiped once the signature value has been taken from it.
        clearBytes(block);
        return BigIntegers.asUnsignedByteArray(BigIntegers.getUnsignedByteLength(key.getModulus()), lowerSign);
    }

    /**
     * return true if the signature matches the padded digest
     * of the passed in message.
     */
    @Override
    public boolean verifySignature(byte[] signature) {
        try {
            block = cipher.processBlock(signature, 0, signature.length);
        } catch (Exception e) {
            return false;
        }

        BigInteger nonSign = new BigInteger(1, block);

        // A padded block always ends in a low nibble of 0xC, so if the value does not, its
        // complement against key.b is tried instead.
        if ((nonSign.intValue() & 0xF) != 0xC) {
            nonSign = key.getModulus().subtract(nonSign);
            if ((nonSign.intValue() & 0xF) != 0xC) {
                return false;
            }
        }

        // This overwrites block, so the recovered value must already be held in nonSign.
        applyDigestAndPadding(this.trailer); // Calculate a digest using the chosen algorithm and pad it

        byte[] lowerSign = BigIntegers.asUnsignedByteArray(block.length, nonSign); // make length consistent
        boolean result = Arrays.constantTimeAreEqual(block, lowerSign);

        // For trailer 15052 only, a block whose second-to-last byte is 0x40 is also accepted.
        if (!result && this.trailer == 15052) {
            block[block.length - 2] = 0x40;
            result = Arrays.constantTimeAreEqual(block, lowerSign);
        }

        clearBytes(block);
        clearBytes(lowerSign);

        return result;
    }

    /**
     * Calculate hash and apply padding
     */
    public final void applyDigestAndPadding(int tSigByte) {
        int digestSize = digest.getDigestSize();
        int delimiter;

        // Trailer 188 is written as the single byte 0xBC; any other trailer takes two bytes, high
        // byte first.
        if (tSigByte == 188) {
            delimiter = block.length - digestSize - 1;
            digest.doFinal(block, delimiter);
            block[block.length - 1] = (byte) 0xbc;
        } else {
            delimiter = block.length - digestSize - 2;
            digest.doFinal(block, delimiter);

            block[block.length - 2] = (byte) (tSigByte >>> 8);
            block[block.length - 1] = (byte) tSigByte;
        }

        block[0] = 0x6b;
        // Example: 128-byte block, 20-byte digest, two-byte trailer gives digest at 106..125, 0xBA
        // at 105, 0xBB at 1..104, 0x6B at 0.
        for (int i = delimiter - 2; i != 0; i--) {
            block[i] = (byte) 0xbb;
        }
        delimiter--;
        block[delimiter] = (byte) 0xba;
    }
}
