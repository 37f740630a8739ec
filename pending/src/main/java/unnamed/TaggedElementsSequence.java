package unnamed;

import java.util.Enumeration;

public class TaggedElementsSequence extends Asn1Object {
    public SequenceEntry[] zeroTaggedElements;
    public SequenceEntry[] oneTaggedElements;

    public TaggedElementsSequence(Asn1Sequence seq) {
        final Enumeration e = seq.getObjects();

        // Tags may appear in any order. A repeated tag overwrites the earlier list, and any tag
        // other than 0 or 1 is rejected.
        while (e.hasMoreElements()) {
            final Asn1TaggedObject s = Asn1TaggedObject.getInstance(e.nextElement());
            switch (s.tagNo) {
                case 0:
                    // false: implicit tagging, where the tag replaces the inner sequence's own
                    // tag.
                    this.zeroTaggedElements = parseElements(Asn1Sequence.getInstance(s, false));
                    break;
                case 1:
                    this.oneTaggedElements = parseElements(Asn1Sequence.getInstance(s, false));
                    break;
                default:
                    throw new IllegalArgumentException("Unknown tag encountered: " + s.tagNo);
            }
        }
    }

    public final SequenceEntry[] parseElements(final Asn1Sequence seq) {
        final SequenceEntry[] r = new SequenceEntry[seq.size()];

        for (int i = 0; i != r.length; i++) {
            final Asn1Encodable element = seq.getObjectAt(i);
            // Null entries stay null; parsed entries are reused; other entries are parsed as
            // sequences.
            r[i] = element == null ? null : element instanceof SequenceEntry ? (SequenceEntry) element : new SequenceEntry(Asn1Sequence.getInstance(element));
        }

        return r;
    }

    @Override
    public Asn1Primitive toAsn1Primitive() {
        final Asn1Vector v = new Asn1Vector(2);
        // An absent list is omitted, so encoding keeps only the tags that were present.
        if (this.zeroTaggedElements != null) {
            v.add(new DerTaggedObject(false, 0, new DerSequence(this.zeroTaggedElements)));
        }
        if (this.oneTaggedElements != null) {
            v.add(new DerTaggedObject(false, 1, new DerSequence(this.oneTaggedElements)));
        }
        return new DerSequence(v);
    }
}
