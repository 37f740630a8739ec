package unnamed;

import java.util.Enumeration;

/**
 * Fields follow the sequence layout: version, identifier, algorithm, optional implicit [0] and
 * [1], then the untagged value.
 */
public class TaggedSequence extends Asn1Object implements Pkcs12Marker{
   public Asn1Integer version;
   public Asn1OctetString context0Value;
   public Asn1OctetString context1Value;
   public Asn1OctetString identifier;
   public Asn1OctetString value;
   public AuthSafe algorithm;

   public TaggedSequence(final Asn1Sequence seq) {
      final Enumeration e = seq.getObjects();

      // The first three elements are mandatory and read by position, so a shorter sequence fails
      // here with an enumeration error.
      this.version = (Asn1Integer)e.nextElement();
      this.identifier = (Asn1OctetString)e.nextElement();

      this.algorithm = AuthSafe.getInstance(e.nextElement());

      // Any tag other than 0 or 1 rejects the whole sequence. Repeated elements overwrite the
      // earlier ones, so the last one wins.
      while (e.hasMoreElements()){

         Asn1Primitive p = (Asn1Primitive)e.nextElement();

         if (p instanceof Asn1TaggedObject){

            Asn1TaggedObject t = (Asn1TaggedObject)p;

            switch (t.tagNo){
               case 0: {
                  this.context0Value = Asn1OctetString.getInstance(t, false);
                  break;
               }
               case 1: {
                  this.context1Value = Asn1OctetString.getInstance(t, false);
                  break;
               }
               default: {
                  throw new IllegalArgumentException("unknown tag value " + t.tagNo);
               }
            }


         }
         else{
            this.value = (Asn1OctetString)p;
         }
      }

   }

   public TaggedSequence(final Asn1Integer version, final Asn1OctetString identifier, final AuthSafe algorithm, final Asn1OctetString context0Value, final Asn1OctetString context1Value, final Asn1OctetString value) {
      this.version = version;
      this.identifier = identifier;
      this.algorithm = algorithm;
      this.context0Value = context0Value;
      this.context1Value = null;
      this.value = value;
   }

   @Override
   public Asn1Primitive toASN1Primitive(){
      // The write order must mirror the parsing order in the sequence constructor. Absent tagged
      // fields are simply left out.
      final Asn1Vector v = new Asn1Vector(6);

      v.add(version);
      v.add(identifier);
      v.add(algorithm);

      if (context0Value != null){
         v.add(new DerTaggedObject(false, 0, context0Value));
      }

      if (context1Value != null){
         v.add(new DerTaggedObject(false, 1, context1Value));
      }

      v.add(value);

      return new DerSequenceWriter(v);
   }

   /**
    * An existing instance is returned as is, and null yields null instead of an exception.
    */
   public static TaggedSequence getInstance(final Object obj) {
      if (obj instanceof TaggedSequence) {
         return (TaggedSequence)obj;
      } else if (obj != null) {
         return new TaggedSequence(Asn1Sequence.getInstance(obj));
      } else {
         return null;
      }
   }


}
