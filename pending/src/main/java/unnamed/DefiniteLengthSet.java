/*
 * Writes a set of elements with a definite length: an optional 0x31 identifier byte, the contents
 * length, then each element's own encoding. The contents length is the sum of each element's k()
 * after a[i].b().s(), and it is cached in encodedLength. The cache is filled either by
 * getContentsLength or by the first j() call on a set of 16 or fewer elements. k() builds the full
 * size from that same cached length.
 */
package unnamed;

import java.io.IOException;

public class DefiniteLengthSet
        extends mb3 {
    /**
     * A value of -1 means the contents length has not been computed yet. Once it is set, j() and
     * getContentsLength reuse it rather than summing again.
     */
    public int encodedLength = -1;
    public DefiniteLengthSet() {
    }

    public DefiniteLengthSet(wa3 element) {
        super(element);
    }

    public DefiniteLengthSet(xa3 vector) {
        super(vector);
    }

    public DefiniteLengthSet(wa3[] elements) {
        super(elements);
    }

    public DefiniteLengthSet(wa3[] elements, boolean doSort)
    {
        super(elements, doSort);
    }

    @Override
    public int k()
            throws IOException {
        int contentsLength = getContentsLength();
        // The total is 1 identifier byte, plus ud3.a(contentsLength) for the length field, plus
        // the contents. For contents of 200 bytes that is 1 + ud3.a(200) + 200.
        return 1 + ud3.a(contentsLength) + contentsLength;
    }

    @Override
    public lb3 s() {
        return this;
    }

    @Override
    public void j(jb3 s, boolean declaredExplicit) throws IOException {

        if (declaredExplicit) {
            // The 0x31 identifier is written only when declaredExplicit is true.
            s.a.write(0x31);
        }

        int contentsLength = 0;
        jb3 ds = s.c();
        int count = a.length;
        // Small sets are encoded once and the computed length is cached.
        if (encodedLength >= 0 || count > 16)
        {
            s.i(getContentsLength());
            for (int i = 0; i < count; ++i)
            {
                // Each element is written with its own identifier, because true is passed as
                // declaredExplicit.
                ds.l(a[i].b(), true);
            }
        }
        else
        {
            lb3[] asn1Encodables = new lb3[count];
            for (int i = 0; i < count; ++i)
            {
                asn1Encodables[i] = a[i].b().s();
                contentsLength += asn1Encodables[i].k();
            }
            // This matches what getContentsLength would compute, so later calls to k() and j()
            // take the cached path.
            encodedLength = contentsLength;
            s.i(contentsLength);

            for (int i = 0; i < count; ++i)
            {
                ds.l(asn1Encodables[i], true);
            }
        }
    }

    public final int getContentsLength() throws IOException {
        // The sum is computed only on the first call; later calls return the cached value.
        if (encodedLength < 0) {
            int contentsLength = 0;
            int count = a.length;
            for (int i = 0; i < count; ++i)
            {
                contentsLength += a[i].b().s().k();
            }

            encodedLength = contentsLength;
        }

        return encodedLength;
    }
}
