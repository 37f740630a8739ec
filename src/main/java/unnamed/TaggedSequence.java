/*
 * Parses and rebuilds an ASN.1 sequence made of a version, an identifier octet string and a PKCS
 * ContentInfo. These are followed by optional implicitly tagged [0] and [1] octet strings and a
 * plain octet string. The parsing constructor reads the elements in that fixed order, while the
 * second constructor takes the fields directly. toASN1Primitive writes them back as a BER sequence
 * in the same order, and getInstance accepts an existing instance or any object that ASN1Sequence
 * can read.
 */
package unnamed;

import java.util.Enumeration;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.BERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.pkcs.ContentInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

public class TaggedSequence extends ASN1Object implements PKCSObjectIdentifiers{
   public ASN1Integer version;
   public ASN1OctetString context0Value;
   public ASN1OctetString context1Value;
   public ASN1OctetString identifier;
   public ASN1OctetString value;
   public ContentInfo algorithm;

   public TaggedSequence(final ASN1Sequence seq) {
      // The first three elements are read by position with no size check, so they must be present
      // and of these types or parsing fails.
      final Enumeration e = seq.getObjects();

      this.version = (ASN1Integer)e.nextElement();
      this.identifier = (ASN1OctetString)e.nextElement();

      this.algorithm = ContentInfo.getInstance(e.nextElement());

      // The remaining elements may come in any order, and a repeated tag or a second untagged
      // element overwrites the earlier one.
      while (e.hasMoreElements()){

         ASN1Primitive p = (ASN1Primitive)e.nextElement();

         if (p instanceof ASN1TaggedObject){

            ASN1TaggedObject t = (ASN1TaggedObject)p;

            switch (t.getTagNo()){
               case 0: {
                  // Passing false reads the element as implicitly tagged: the [0] tag replaces the
                  // octet string's own tag, so there is no inner wrapper to unwrap.
                  this.context0Value = ASN1OctetString.getInstance(t, false);
                  break;
               }
               case 1: {
                  this.context1Value = ASN1OctetString.getInstance(t, false);
                  break;
               }
               default: {
                  throw new IllegalArgumentException("unknown tag value " + t.getTagNo());
               }
            }


         }
         else{
            // Any untagged element is cast to an octet string, and any other type fails with
            // ClassCastException.
            this.value = (ASN1OctetString)p;
         }
      }

   }

   public TaggedSequence(final ASN1Integer version, final ASN1OctetString identifier, final ContentInfo algorithm, final ASN1OctetString context0Value, final ASN1OctetString context1Value, final ASN1OctetString value) {
      this.version = version;
      this.identifier = identifier;
      this.algorithm = algorithm;
      this.context0Value = context0Value;
      this.context1Value = context1Value;
      this.value = value;
   }

   @Override
   public ASN1Primitive toASN1Primitive(){
      final ASN1EncodableVector v = new ASN1EncodableVector(6);

      v.add(version);
      v.add(identifier);
      v.add(algorithm);

      // Optional tagged fields are written only when set, with the same implicit tagging the
      // parser expects, so a parsed object re-encodes with the same layout.
      if (context0Value != null){
         v.add(new DERTaggedObject(false, 0, context0Value));
      }

      if (context1Value != null){
         v.add(new DERTaggedObject(false, 1, context1Value));
      }

      v.add(value);

      return new BERSequence(v);
   }

   /**
    * Returns an existing instance unchanged, parses any other non-null object through
    * ASN1Sequence.getInstance, and maps null to null.
    */
   public static TaggedSequence getInstance(final Object obj) {
      if (obj instanceof TaggedSequence) {
         return (TaggedSequence)obj;
      } else if (obj != null) {
         return new TaggedSequence(ASN1Sequence.getInstance(obj));
      } else {
         return null;
      }
   }


}
