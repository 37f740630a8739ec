/*
 * ASN.1 sequence of ContentInfo elements, built from an array or parsed from a sequence, and
 * encoded back as either a BER or a DL sequence depending on isDefinite.
 */
package unnamed;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.BERSequence;
import org.bouncycastle.asn1.pkcs.ContentInfo;
import org.bouncycastle.asn1.DLSequence;

public class SequenceData
    extends ASN1Object
{
    public ContentInfo[] elements;
    /**
     * Defaults to true, so instances built from an array encode as a BERSequence.
     */
    public boolean isDefinite = true;
    
    public SequenceData(ContentInfo[] elements) {

        // The array is copied, so later changes to the caller's array don't reach this object,
        // though the elements themselves are shared.
        this.elements = new ContentInfo[elements.length];
        System.arraycopy(elements, 0, this.elements, 0, elements.length);
    }

    public SequenceData(ASN1Sequence seq){
        elements = new ContentInfo[seq.size()];
        for(int i=0;i!=elements.length;i++)
            elements[i] = ContentInfo.getInstance(seq.getObjectAt(i));
        // Only a BERSequence input counts as definite. toPrimitive picks the output type
        // from this flag.
        isDefinite = seq instanceof BERSequence;

    }

    @Override
    public ASN1Primitive toASN1Primitive(){
        return  isDefinite ?new BERSequence(elements):new DLSequence(elements);
    }

}
