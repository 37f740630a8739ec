package unnamed;

public abstract class VarIntSizes {
	/**
	* Compute the number of bytes that would be needed to encode a varint.
	* {@code value} is treated as unsigned, so it won't be sign-extended if
	* negative.
	*/
	final public int varIntSize(int value) {
		// Each byte carries 7 bits: 127 takes 1 byte, 128 takes 2, 16384 takes 3. Negative ints
		// have the top bit set and take 5.
		if ((value & ~((1 << 7) - 1)) == 0) {
			return 1;
		}
		if ((value & ~((1 << 14) - 1)) == 0) {
			return 2;
		}
		if ((value & ~((1 << 21) - 1)) == 0) {
			return 3;
		}
		if ((value & ~((1 << 28) - 1)) == 0) {
			return 4;
		}
		return 5;
	}

	/**
	* Compute the number of bytes that would be needed to encode a tag.
	*/
	final public int tagSize(int tag) {
		// The low 3 bits hold the wire type. Tag 15 gives 120 (1 byte); tag 16 gives 128 (2
		// bytes).
		return varIntSize(tag << 3);
	}

	/**
	* Compute the number of bytes that would be needed to encode a varint.
	* Negative values are sign-extended and take ten bytes.
	*/
	final public int varInt32Size(int value) {
		// Negative values are sign-extended to 64 bits, which takes 10 bytes.
		return value >= 0 ? varIntSize(value) : 10;
	}

	/**
	* Compute the number of bytes that would be needed to encode a varint.
	* {@code value} is treated as unsigned, so it won't be sign-extended if
	* negative.
	*/
	final public int varInt64Size(long value) {
		if ((value & (0xffffffffffffffffL << 7)) == 0) {
			return 1;
		}
		if (value < 0) {
			return 10;
		}
		int n = 2;
		// Example: 2^35 passes this check (n=6), shifts down to 2^7, then fails both later checks,
		// leaving 6 bytes for 36 bits.
		if ((value & (0xffffffffffffffffL << 35)) != 0) {
			n += 4;
			value >>>= 4 * 7;
		}
		if ((value & (0xffffffffffffffffL << 21)) != 0) {
			n += 2;
			value >>>= 2 * 7;
		}
		if ((value & (0xffffffffffffffffL << 14)) != 0) {
			n += 1;
		}
		return n;
	}
}
