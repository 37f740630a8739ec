package unnamed;

import java.util.Arrays;
import java.util.Hashtable;

/**
 * Keeps the HMAC key K and chaining value V, both as long as the MAC output; every output and
 * reseed derives from them.
 */
public class HmacDrbg implements DeterministicRandomGenerator {
    public int securityStrength;
    public EntropySupplier entropySource;
    public MacEngine engine;

    public long reseedCounter;
    public byte[] key;
    public byte[] value;

    public HmacDrbg(MacEngine engine, int securityStrength, EntropySupplier entropySource,
                    byte[] nonce, byte[] personalizationString) {
        byte[] entropy;
        byte[] seedMaterial;

        // check that the specified securityStrengths are OK with the mac being used.

        Hashtable strengths = DrbgStrengths.maxSecurityStrengths;
        String digestName = engine.getAlgorithmName();
        // The algorithm name must contain "/"; only the part before it is looked up, and a name
        // without one throws.
        digestName = digestName.substring(0, digestName.indexOf("/"));
        // A name missing from the strength table unboxes null and throws NullPointerException.
        int maxSecurityStrength = (Integer) strengths.get(digestName);

        if (securityStrength > maxSecurityStrength) {
            throw new IllegalArgumentException(
                    "Requested security strength is not supported by the derivation function");
        }

        // The supplier's entropySize is checked in bits, against the requested strength.
        if (entropySource.entropySize() < securityStrength) {
            throw new IllegalArgumentException("Not enough entropy for security strength required");
        }

        this.securityStrength = securityStrength;
        this.entropySource = entropySource;
        this.engine = engine;

        entropy = getEntropyInput();

        // Seed order is entropy, then nonce, then personalization string.
        seedMaterial = Arrays2.concatenateAll(entropy, nonce, personalizationString);

        // K starts as all zero bytes and V as all 0x01 bytes, so the first update is keyed by a
        // fixed state.
        key = new byte[engine.getMacSize()];

        value = new byte[key.length];

        Arrays.fill(value, (byte) 1);

        updateState(seedMaterial);
        reseedCounter = 1;
    }

    /**
     * Populate a passed in array with random data.
     *
     * @param output output array for generated bits.
     * @param additionalInput additional input to be added to the DRBG in this step.
     * @param predictionResistant true if a reseed should be forced, false otherwise.
     *
     * @return number of bits generated, -1 if a reseed required.
     */
    @Override
    public int generate(
            byte[] output,
            byte[] additionalInput,
            boolean predictionResistant) {
        int numberOfBits = output.length * 8;

        // 262144 bits is 32768 bytes per call.
        if (numberOfBits > 262144) {
            throw new IllegalArgumentException(
                    "Number of bits per request limited to 262144");
        }
        // Past 2^47 generates, the caller gets -1 and must reseed before more output.
        if (reseedCounter > 140737488355328L) {
            return -1;
        }

        if (predictionResistant) {
            reseed(additionalInput);
            additionalInput = null;
        }

        if (additionalInput != null) {
            updateState(additionalInput);
        }

        byte[] rv = new byte[output.length];
        // Whole MAC blocks first, then one extra block truncated. With a 32-byte MAC and 70
        // requested bytes, m is 2 and bytesToGo is 6.
        int m = output.length / value.length;

        engine.init(new MacKeyParameter(key));

        for (int i = 0; i < m; i++) {
            engine.update(value, 0, value.length);
            engine.doFinal(value, 0);
            System.arraycopy(value, 0, rv, i * value.length, value.length);
        }

        int bytesToGo = rv.length - m * value.length;
        if (bytesToGo > 0) {
            engine.update(value, 0, value.length);
            engine.doFinal(value, 0);
            System.arraycopy(value, 0, rv, m * value.length, bytesToGo);
        }

        // State is refreshed after every request, so a later compromise cannot recover the bytes
        // just returned.
        updateState(additionalInput);

        reseedCounter++;

        System.arraycopy(rv, 0, output, 0, output.length);

        return numberOfBits;
    }

    /**
     * Reseed the DRBG.
     *
     * @param additionalInput additional input to be added to the DRBG in this step.
     */
    @Override
    public void reseed(byte[] additionalInput) {
        byte[] entropy = getEntropyInput();
        byte[] seedMaterial = Arrays2.concatenate(entropy, additionalInput);

        updateState(seedMaterial);

        reseedCounter = 1;
    }

    public final byte[] getEntropyInput() {
        byte[] entropy = entropySource.getEntropy();

        // Bits are rounded up to whole bytes: strength 112 needs 14 bytes, 128 needs 16.
        if (entropy.length < (securityStrength + 7) / 8) {
            throw new IllegalStateException("Insufficient entropy provided by entropy source");
        }

        return entropy;
    }

    /**
     * With no seed material only one pass runs. Otherwise a second pass with separator 0x01 mixes
     * the data in again.
     */
    public final void updateState(byte[] seedMaterial) {
        // K = HMAC (K, V || 0x00 || provided_data).
        hmacUpdate(seedMaterial, (byte) 0x00);

        if (seedMaterial != null) {
            // K = HMAC_K(V || 0x01 || provided_data).
            hmacUpdate(seedMaterial, (byte) 0x01);
        }
    }

    /**
     * K is replaced first, then V is recomputed under the new K. Swapping these steps changes
     * every later output.
     */
    public final void hmacUpdate(byte[] seedMaterial, byte vValue) {
        engine.init(new MacKeyParameter(key));
        engine.update(value, 0, value.length);
        engine.update(vValue);
        if (seedMaterial != null) {
            engine.update(seedMaterial, 0, seedMaterial.length);
        }
        engine.doFinal(key, 0);

        engine.init(new MacKeyParameter(key));

        // Use the mac to update V.
        engine.update(value, 0, value.length);
        engine.doFinal(value, 0);
    }
}
