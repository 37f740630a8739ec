/*
 * Builds width-w non-adjacent forms (wNAF) of scalars and caches per-point tables of odd
 * multiples, as used in elliptic-curve scalar multiplication. configurePrecomp and precomputeWnaf
 * both go through curve.precompute under the same "bc_wnaf" key, so they read and replace one
 * shared WnafPreCompInfo per point. configurePrecomp fixes a configured width, and precomputeWnaf
 * grows the tables to cover at least that width. generateWnaf and nafWeight work on the scalar
 * alone, and windowSizeFor turns a bit length into a window width.
 */
package unnamed;

import java.math.BigInteger;

public abstract class WnafUtil
{
    /**
     * Shared zero-length arrays: generateWnaf returns EMPTY_BYTES for a zero scalar, and
     * precomputeWnaf starts from EMPTY_POINTS when no table exists.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final int[] EMPTY_INTS = new int[0];
    public static final ECPoint[] EMPTY_POINTS = new ECPoint[0];

    /**
     * Ascending bit-length cut-offs: a size at or above n of them yields width n + 2, so 256 bits
     * passes 13, 41 and 121 and gets width 5.
     */
    public static final int[] windowThresholds = {13, 41, 121, 337, 897, 2305};

    /**
     * Records a configured width in the point's cached info without computing any points; does
     * nothing for a point with no curve.
     */
    public static void configurePrecomp(final ECPoint point)
    {
        ECCurve curve = point.curve;
        if (curve == null)
        {
            return;
        }

        BigInteger order = curve.order;
        // Without a known order, the field size plus one is used as the scalar bit length.
        int bits = order == null
                ? curve.getFieldSize() + 1
                : order.bitLength();

        // Widens the default window by three, capped at 16; a 256-bit order gives 5 + 3 = 8.
        int width = windowSizeFor(bits, windowThresholds, 16);
        width += 3;
        width = Math.min(16, width);

        final int confWidth = width;
        curve.precompute(point, "bc_wnaf", new PrecompCallback()
        {
            @Override
            public PointHolder apply(PointHolder existing)
            {
                WnafPreCompInfo existingWnaf = null;
                if (existing instanceof WnafPreCompInfo)
                {
                    existingWnaf = (WnafPreCompInfo)existing;
                }

                // With the same configured width, the existing tables stay and only the countdown
                // is reset.
                if (existingWnaf != null && existingWnaf.confWidth == confWidth)
                {
                    existingWnaf.promotionCountdown = 0;
                    return existingWnaf;
                }

                WnafPreCompInfo result = new WnafPreCompInfo();
                result.promotionCountdown = 0;
                result.confWidth = confWidth;

                // A changed width keeps any tables already built; precomputeWnaf extends them
                // later if the new width needs more entries.
                if (existingWnaf != null)
                {
                    result.preComp = existingWnaf.preComp;
                    result.preCompNeg = existingWnaf.preCompNeg;
                    result.twice = existingWnaf.twice;
                    result.width = existingWnaf.width;
                }

                return result;
            }
        });
    }

    /**
     * Returns signed digits, least significant first, each nonzero digit odd and below 2^(width-1)
     * in magnitude, with the highest digit nonzero.
     */
    public static byte[] generateWnaf(int width, BigInteger k)
    {
        // Width 2 is the plain NAF: the bits set in 3k xor k mark exactly the nonzero digits.
        if (width == 2) {
            if (k.signum() == 0) {
                return EMPTY_BYTES;
            } else {
                BigInteger threeK = k.shiftLeft(1).add(k);
                // 3k has one bit more than the NAF's top digit position, so this is the digit
                // count; k = 7 gives 3k = 10101b and 4 digits.
                int digits = threeK.bitLength() - 1;
                byte[] naf = new byte[digits];
                BigInteger diff = threeK.xor(k);

                // Bit i of the xor marks digit i - 1, which is -1 when k has bit i set. A NAF has
                // no adjacent nonzero digits, so i skips one. For k = 7 the xor is 10010b, which
                // sets digit 0 to -1 because bit 1 of 7 is set.
                for(int i = 1; i < digits; ++i) {
                    if (diff.testBit(i)) {
                        naf[i - 1] = (byte)(k.testBit(i) ? -1 : 1);
                        ++i;
                    }
                }

                // The highest digit is always +1; together with the loop this gives 7 = -1 + 8, or
                // [-1, 0, 0, 1].
                naf[digits - 1] = 1;
                return naf;
            }
        } else if (width >= 2 && width <= 8) {
            if (k.signum() == 0) {
                return EMPTY_BYTES;
            } else {
                // A wNAF can be at most one digit longer than k.
                int maxLength = k.bitLength() + 1;
                byte[] wnaf = new byte[maxLength];
                // mask reads one window; sign is its top bit, and a digit with that bit set is
                // made negative by subtracting pow2, which carries one into the next window.
                int pow2 = 1 << width;
                int mask = pow2 - 1;
                int sign = pow2 >>> 1;
                BigInteger remaining = k;
                int pos = 0;
                int length = 0;
                boolean carry = false;

                // Scans for the next bit that differs from the carry; <= lets a carry past k's top
                // bit still emit a final digit.
                while (pos <= remaining.bitLength()) {
                    if (remaining.testBit(pos) == carry) {
                        ++pos;
                        continue;
                    }

                    // remaining is shifted at each digit, so pos is counted from the last digit's
                    // bit rather than from bit 0 of k.
                    remaining = remaining.shiftRight(pos);
                    int digit = remaining.intValue() & mask;
                    if (carry) {
                        ++digit;
                    }

                    carry = (digit & sign) != 0;
                    if (carry) {
                        digit -= pow2;
                    }

                    // Zero digits between non-zero ones are skipped by advancing the index
                    int offset = length > 0 ? pos - 1 : pos;
                    // length is one past the last digit's index and pos is relative to that digit,
                    // hence pos - 1 after the first digit. For k = 7 at width 3, the first window
                    // gives 7 - 8 = -1 at index 0 with a carry, and the next digit, 0 + 1, lands
                    // at 1 + 3 - 1 = 3, giving [-1, 0, 0, 1].
                    int index = length + offset;
                    wnaf[index++] = (byte)digit;
                    length = index;
                    // The next nonzero digit is at least width positions above this one.
                    pos = width;
                }

                // Trims the array to the digits written, so its last entry is nonzero.
                if (maxLength > length) {
                    byte[] trimmed = new byte[length];
                    System.arraycopy(wnaf, 0, trimmed, 0, length);
                    wnaf = trimmed;
                }

                return wnaf;
            }
        } else {
            throw new IllegalArgumentException("'width' must be in the range [2, 8]");
        }
    }

    /**
     * Returns the point's table of odd multiples P, 3P, 5P, ... with at least 2^(width-2) entries,
     * plus their negations when includeNegated is set, reusing or extending the info cached under
     * "bc_wnaf".
     */
    public static WnafPreCompInfo precomputeWnaf(final ECPoint point, final int requestedWidth, final boolean includeNegated)
    {
        final ECCurve curve = point.curve;

        return (WnafPreCompInfo)curve.precompute(point, "bc_wnaf", new PrecompCallback()
        {
            @Override
            public PointHolder apply(PointHolder existing)
            {
                ECFieldElement iso = null;
                WnafPreCompInfo existingWnaf = null;
                if (existing instanceof WnafPreCompInfo)
                {
                    existingWnaf = (WnafPreCompInfo)existing;
                }

                // The width is clamped to [2, 16]; 1 << width - 2 parses as 1 << (width - 2), so
                // width 5 needs 8 entries.
                int width = Math.max(2, Math.min(16, requestedWidth));
                int reqPreCompLen = 1 << width - 2;
                int negLen = 0;
                boolean reusable = false;

                // Reuse needs a cached width that covers both its configured width and this
                // request, and tables long enough for it.
                if (existingWnaf != null && existingWnaf.width >= Math.max(existingWnaf.confWidth, width))
                {
                    ECPoint[] table = existingWnaf.preComp;
                    if (table == null || table.length < reqPreCompLen)
                    {
                        reusable = false;
                    }
                    else
                    {
                        table = existingWnaf.preCompNeg;
                        if (includeNegated && ((table == null || table.length < reqPreCompLen)))
                        {
                            reusable = false;
                        }
                        else
                        {
                            reusable = true;
                        }
                    }
                }

                if (reusable)
                {
                    // Even a reused entry decrements its countdown.
                    existingWnaf.decrementPromotionCountdown();
                    return existingWnaf;
                }

                WnafPreCompInfo result = new WnafPreCompInfo();

                ECPoint[] preComp = null;
                ECPoint[] preCompNeg = null;
                ECPoint twiceP = null;
                if (existingWnaf != null)
                {
                    result.promotionCountdown = existingWnaf.decrementPromotionCountdown();
                    result.confWidth = existingWnaf.confWidth;
                    preComp = existingWnaf.preComp;
                    preCompNeg = existingWnaf.preCompNeg;
                    twiceP = existingWnaf.twice;
                }

                // Builds for the larger of the configured and requested widths, so a configured
                // width of 8 yields 64 entries even when width 4 is requested.
                int newWidth = Math.min(16, Math.max(result.confWidth, width));
                int tableLen = 1 << newWidth - 2;

                int iniPreCompLen;
                if (preComp == null)
                {
                    preComp = EMPTY_POINTS;
                    iniPreCompLen = 0;
                }
                else
                {
                    iniPreCompLen = preComp.length;
                }

                // Existing entries are copied, and only the missing tail is computed.
                if (iniPreCompLen < tableLen)
                {
                    ECPoint[] table = new ECPoint[tableLen];
                    System.arraycopy(preComp, 0, table, 0, preComp.length);

                    // Width 2 needs only P, which is stored normalized.
                    if (tableLen == 1)
                    {
                        table[0] = point.normalize();
                    }
                    else
                    {
                        int curPreCompLen;
                        if (iniPreCompLen == 0)
                        {
                            table[0] = point;
                            curPreCompLen = 1;
                        }
                        else
                        {
                            curPreCompLen = iniPreCompLen;
                        }

                        // Two entries are P and 3P.
                        if (tableLen == 2)
                        {
                            table[1] = point.threeTimes();
                        }
                        else
                        {
                            // Each further entry is the previous one plus 2P, which keeps the
                            // table to odd multiples: P + 2P = 3P, then 5P.
                            ECPoint last = table[curPreCompLen - 1];
                            ECPoint isoTwiceP;

                            // 2P is computed once and stored in the result, so later extensions
                            // skip this branch.
                            if (twiceP == null)
                            {
                                twiceP = table[0].twice();
                                if (!twiceP.isInfinity() && CommonUtils.isFpCurve(curve) && curve.getFieldSize() >= 64)
                                {
                                    int coordinateSystem = curve.coordinateSystem;
                                    if (coordinateSystem == 2 || coordinateSystem == 3 || coordinateSystem == 4)
                                    {
                                        // Work on an isomorphic curve so that 2P has Z = 1
                                        iso = twiceP.getZCoord(0);
                                        isoTwiceP = curve.createPoint(twiceP.x.toBigInteger(), twiceP.getYCoord().toBigInteger());

                                        // Scaling X by iso squared and Y by iso cubed puts last in
                                        // the same coordinates as isoTwiceP, so the additions
                                        // below match.
                                        ECFieldElement iso2 = iso.square();
                                        ECFieldElement iso3 = iso2.multiply(iso);
                                        last = last.scaleX(iso2).scaleY(iso3);
                                        // Only a fresh table holds the scaled P at index 0;
                                        // entries that already existed are left as stored.
                                        if (iniPreCompLen == 0)
                                        {
                                            table[0] = last;
                                        }
                                    }
                                    else
                                    {
                                        isoTwiceP = twiceP;
                                    }
                                }
                                else
                                {
                                    isoTwiceP = twiceP;
                                }
                            }
                            else
                            {
                                isoTwiceP = twiceP;
                            }

                            for (; curPreCompLen < tableLen; ++curPreCompLen)
                            {
                                last = last.add(isoTwiceP);
                                table[curPreCompLen] = last;
                            }
                        }

                        // Normalizes just the new entries; iso is passed along and is null unless
                        // the scaling branch ran.
                        curve.normalizeAll(table, iniPreCompLen, tableLen - iniPreCompLen, iso);
                    }

                    preComp = table;
                }

                // The negated table grows on its own, negating only the entries past its old
                // length.
                if (includeNegated)
                {
                    if (preCompNeg == null)
                    {
                        preCompNeg = new ECPoint[tableLen];
                    }
                    else
                    {
                        negLen = preCompNeg.length;
                        if (negLen < tableLen)
                        {
                            ECPoint[] resized = new ECPoint[tableLen];
                            System.arraycopy(preCompNeg, 0, resized, 0, preCompNeg.length);
                            preCompNeg = resized;
                        }
                    }

                    for (; negLen < tableLen; ++negLen)
                    {
                        preCompNeg[negLen] = preComp[negLen].negate();
                    }
                }

                result.preComp = preComp;
                result.preCompNeg = preCompNeg;
                result.twice = twiceP;
                result.width = newWidth;

                return result;
            }
        });
    }

    /**
     * Counts nonzero NAF digits as the set bits of 3k xor k; k = 7 gives 10010b, weight 2, and
     * zero gives 0.
     */
    public static int nafWeight(BigInteger k)
    {
        return k.signum() == 0 ? 0 : k.shiftLeft(1).add(k).xor(k).bitCount();
    }

    public static int windowSize(int bits, int maxWidth)
    {
        return windowSizeFor(bits, windowThresholds, maxWidth);
    }

    /**
     * index stops at the first threshold above bits, or at thresholds.length if there is none. The
     * width is index + 2 clamped to [2, maxWidth], so 10 bits gives 2 and 3000 bits gives 8 when
     * maxWidth allows it.
     */
    public static int windowSizeFor(int bits, int[] thresholds, int maxWidth)
    {
        int index;
        for(index = 0; index < thresholds.length; ++index) {
            if (bits < thresholds[index]) {
                break;
            }
        }

        return Math.max(2, Math.min(maxWidth, index + 2));
    }
}
