/*
 * Key factory for EcPrivateKey and EcPublicKey that converts between key objects, their
 * field-based spec classes and PKCS#8 or X.509 encodings. Encoded specs are parsed into
 * PrivateKeyInfo or SubjectPublicKeyInfo and passed to generatePrivate or generatePublic, the same
 * methods offered through AsymmetricKeyInfoConverter. Those methods read the parsed structure's
 * fields into arrays and build the key from them.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.jcajce.provider.util.AsymmetricKeyInfoConverter;

public class KeyInfoKeyFactory extends KeyFactorySpi implements AsymmetricKeyInfoConverter
{
    @Override
    public final Key engineTranslateKey(Key key)
        throws InvalidKeyException
    {
        // No conversion takes place: a key of either supported class comes back as the same
        // instance, and any other key is rejected.
        if (key instanceof EcPrivateKey || key instanceof EcPublicKey)
        {
            return key;
        }

        throw new InvalidKeyException("Unsupported key type");
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpec)
        throws InvalidKeySpecException
    {
        if (key instanceof EcPrivateKey)
        {
            // isAssignableFrom matches the requested class or any subclass of it; the encoded spec
            // is tried before the field-based one.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
            else if (EcPrivateKeySpec.class.isAssignableFrom(keySpec))
            {
                EcPrivateKey k = (EcPrivateKey)key;
                return new EcPrivateKeySpec(k.firstMatrix, k.firstVector, k.secondMatrix, k.secondVector, k.values, k.components);
            }
        }
        else if (key instanceof EcPublicKey)
        {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                return new X509EncodedKeySpec(key.getEncoded());
            }
            else if (EcPublicKeySpec.class.isAssignableFrom(keySpec))
            {
                EcPublicKey k = (EcPublicKey)key;
                return new EcPublicKeySpec(k.count, k.firstMatrix, k.getSecondMatrix(), Arrays.P(k.vector));
            }
        }
        else
        {
            throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
        }

        // This is reached when the key type is supported but the requested spec class matches
        // neither branch.
        throw new InvalidKeySpecException("Unknown key specification: " + keySpec + ".");
    }

    @Override
    public PrivateKey engineGeneratePrivate(KeySpec keySpec)
        throws InvalidKeySpecException
    {
        if (keySpec instanceof EcPrivateKeySpec)
        {
            return new EcPrivateKey((EcPrivateKeySpec)keySpec);
        }
        else if (keySpec instanceof PKCS8EncodedKeySpec)
        {
            byte[] enc = ((PKCS8EncodedKeySpec)keySpec).getEncoded();
            try
            {
                // The bytes are parsed as ASN.1, wrapped as PrivateKeyInfo and passed to
                // generatePrivate. Any failure on that path becomes an InvalidKeySpecException
                // whose message is the cause's toString, with no cause attached.
                return generatePrivate(PrivateKeyInfo.i(ASN1Primitive.o(enc)));
            }
            catch (Exception e)
            {
                throw new InvalidKeySpecException(e.toString());
            }
        }

        throw new InvalidKeySpecException("Unsupported key specification: " + keySpec.getClass() + ".");
    }

    @Override
    public PublicKey engineGeneratePublic(KeySpec keySpec)
        throws InvalidKeySpecException
    {
        if (keySpec instanceof EcPublicKeySpec)
        {
            return new EcPublicKey((EcPublicKeySpec)keySpec);
        }
        else if (keySpec instanceof X509EncodedKeySpec)
        {
            byte[] enc = ((X509EncodedKeySpec)keySpec).getEncoded();
            try
            {
                // Same pattern as the private path: parse failures surface only as the message of
                // an InvalidKeySpecException.
                return generatePublic(SubjectPublicKeyInfo.i(enc));
            }
            catch (Exception e)
            {
                throw new InvalidKeySpecException(e.toString());
            }
        }

        throw new InvalidKeySpecException("Unknown key specification: " + keySpec + ".");
    }

    @Override
    public PrivateKey generatePrivate(PrivateKeyInfo keyInfo)
    {
        ASN1Encodable  privKey = keyInfo.k();
        ECPrivateKeyStructure ec = null;

        // Accepts either a structure that is already built or a plain ASN.1 sequence, which is
        // parsed into one.
        if (privKey instanceof ECPrivateKeyStructure)
        {
            ec = (ECPrivateKeyStructure)privKey;
        }
        else if (privKey != null)
        {
            ec = new ECPrivateKeyStructure(ASN1Sequence.t(privKey));
        }

        short[][] a = Arrays.a0(ec.firstMatrix);
        short[] b = Arrays.Y(ec.firstVector);
        short[][] c = Arrays.a0(ec.secondMatrix);
        short[] d = Arrays.Y(ec.secondVector);
        // Stored bytes are read as unsigned values.
        int[] e = new int[ec.valueBytes.length];
        // A stored byte of -16 (0xF0), for example, becomes 240 instead of -16.
        for (int i = 0; i != ec.valueBytes.length; i++)
        {
            e[i] = ec.valueBytes[i] & 0xff;
        }

        return new EcPrivateKey(a, b, c, d, e, ec.components);
    }

    @Override
    public PublicKey generatePublic(SubjectPublicKeyInfo keyInfo)
    {
        ASN1Primitive  pubKey = keyInfo.j();
        ECPublicKeyStructure ec = null;

        // Testing and casting through Object lets this check compile however the two types are
        // related.
        if ((Object)pubKey instanceof ECPublicKeyStructure)
        {
            ec = (ECPublicKeyStructure)(Object)pubKey;
        }
        else if (pubKey != null)
        {
            ec = new ECPublicKeyStructure(ASN1Sequence.t(pubKey));
        }

        return new EcPublicKey(ec.count.intValue(), Arrays.a0(ec.firstMatrix), Arrays.a0(ec.secondMatrix), Arrays.Y(ec.vector));
    }
}
