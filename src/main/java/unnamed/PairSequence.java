/*
 * Represents an ASN.1 value pairing an octet string with an object identifier, encoded as a
 * two-element DER SEQUENCE in that order. Instances come either from raw bytes plus an OID or from
 * parsing an existing sequence through getInstance.
 */
package unnamed;

import java.util.Enumeration;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public class PairSequence extends ASN1Object {
    public ASN1OctetString first;
    public ASN1ObjectIdentifier second;

    public PairSequence(byte[] first, ASN1ObjectIdentifier second) {
        // The raw bytes are wrapped in a DEROctetString so they encode as an OCTET STRING.
        this.first = new DEROctetString(first);
        this.second = second;
    }

    /**
     * Expects exactly two elements, an ASN1OctetString then a ASN1ObjectIdentifier. Fewer elements or other types throw.
     */
    public PairSequence(ASN1Sequence sequence) {
        Enumeration seq = sequence.getObjects();
        this.first = (ASN1OctetString) seq.nextElement();
        // Elements after the second are never read, so a longer sequence still parses.
        this.second = (ASN1ObjectIdentifier) seq.nextElement();
    }

    public static PairSequence getInstance(Object obj) {
        // An existing PairSequence is returned as is. Any other non-null object goes through
        // ASN1Sequence.getInstance, and null yields null.
        if (obj instanceof PairSequence) {
            return (PairSequence) obj;
        }

        if (obj != null) {
            return new PairSequence(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        // The element order matches the parsing constructor, so this encoding parses back through
        // getInstance into an equal pair.
        ASN1EncodableVector pair = new ASN1EncodableVector(2);
        pair.add(first);
        pair.add(second);
        return new DERSequence(pair);
    }
}
