package unnamed;

/**
 * A keyed hash function (PRF) built on a digest.
 */
public final class KeyedHash {
    public final Digest digest;
    public final int keyLen;

    /**
     * A null algorithm is rejected before the lookup so it fails with its own message.
     */
    public KeyedHash(Asn1Encodable alg, int keyLen) {
        if (alg == null) {
            throw new NullPointerException("digest == null");
        }

        this.digest = DigestUtil.getDigest(alg);
        this.keyLen = keyLen;
    }

    /**
     * Create the pseudo-random function (PRF) of the given key
     * and address.
     *
     * @param key  non-null; key
     * @param adrs non-null; address
     * @return non-null; PRF
     */
    public byte[] prf(byte[] key, byte[] adrs) {
        if (key.length != keyLen) {
            throw new IllegalArgumentException("wrong key length");
        }
        if (adrs.length != 32) {
            throw new IllegalArgumentException("wrong address length");
        }
        // Both lengths are checked first, so the hashed input is always the keyLen-byte prefix,
        // keyLen key bytes and 32 address bytes, 2 * keyLen + 32 in all.
        return hashWithPrefix(3, key, adrs);
    }

    /**
     * Create hash with a prefix of key length.
     *
     * @param prefix prefix value
     * @param key    non-null; key bytes
     * @param adrs   non-null; address bytes
     * @return non-null; hash
     */
    public final byte[] hashWithPrefix(int prefix, byte[] key, byte[] adrs) {
        // The prefix is encoded into exactly keyLen bytes, the same width as the key.
        byte[] bytePrefix = Arrays2.intToBytes(prefix, keyLen);
        digest.update(bytePrefix, 0, bytePrefix.length);
        digest.update(key, 0, key.length);
        digest.update(adrs, 0, adrs.length);

        byte[] result = new byte[keyLen];
        // An Xof is asked for exactly keyLen output bytes; a plain digest writes its own
        // fixed-size output from offset 0.
        if (digest instanceof Xof) {
            ((Xof) digest).doFinal(result, 0, keyLen);
        } else {
            digest.doFinal(result, 0);
        }

        return result;
    }
}
