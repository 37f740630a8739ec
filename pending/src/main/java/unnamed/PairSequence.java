package unnamed;

import java.util.Enumeration;

public class PairSequence extends fb3 {
    public hb3 first;
    public gb3 second;

    public PairSequence(byte[] first, gb3 second) {
        this.first = new rc3(first);
        this.second = second;
    }

    /**
     * Expects exactly two elements, an hb3 then a gb3. Fewer elements or other types throw.
     */
    public PairSequence(mb3 sequence) {
        Enumeration seq = sequence.w();
        this.first = (hb3) seq.nextElement();
        this.second = (gb3) seq.nextElement();
    }

    /**
     * An existing instance is returned as is. Null gives null.
     */
    public static PairSequence getInstance(Object obj) {
        if (obj instanceof PairSequence) {
            return (PairSequence) obj;
        }

        if (obj != null) {
            return new PairSequence(mb3.t(obj));
        }

        return null;
    }

    @Override
    public lb3 b() {
        xa3 pair = new xa3(2);
        pair.a(first);
        pair.a(second);
        return new vc3(pair);
    }
}
