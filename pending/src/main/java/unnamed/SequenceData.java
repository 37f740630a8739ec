package unnamed;

public class SequenceData
    extends Asn1Object
{
    public AuthSafe[] elements;
    public boolean isDefinite = true;
    
    public SequenceData(AuthSafe[] elements) {

        // Copies the array so later changes to the caller's array do not reach this object.
        this.elements = new AuthSafe[elements.length];
        System.arraycopy(elements, 0, this.elements, 0, elements.length);
    }

    public SequenceData(Asn1Sequence seq){
        elements = new AuthSafe[seq.size()];
        for(int i=0;i!=elements.length;i++)
            elements[i] = AuthSafe.getInstance(seq.getObjectAt(i));
        // Only a DerSequenceWriter input counts as definite. toPrimitive picks the output type
        // from this flag.
        isDefinite = seq instanceof DerSequenceWriter;

    }

    @Override
    public Asn1Primitive toPrimitive(){
        return  isDefinite ?new DerSequenceWriter(elements):new DefiniteLengthSet(elements);
    }

}
