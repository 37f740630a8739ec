/*
 * Implements the algorithm factory by passing each request straight to the matching getInstance
 * method of the standard Java security and crypto classes, without naming a provider. The platform
 * therefore picks the first installed provider, in preference order, that supports the requested
 * algorithm. Lookup failures reach the caller as the declared checked exceptions.
 */
package unnamed;

import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;

public class JceCryptoFactory implements CryptoAlgorithmFactory {
  @Override
  public SecureRandom newSecureRandom(String str) throws NoSuchAlgorithmException {
    return SecureRandom.getInstance(str);
  }

  @Override
  public MessageDigest newMessageDigest(String str) throws NoSuchAlgorithmException {
    return MessageDigest.getInstance(str);
  }

  @Override
  public Cipher newCipher(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
    // The argument is a transformation such as "AES/CBC/PKCS5Padding"; an unsupported padding
    // surfaces as NoSuchPaddingException rather than NoSuchAlgorithmException.
    return Cipher.getInstance(str);
  }

  @Override
  public Signature createSignature(String str) throws NoSuchAlgorithmException {
    return Signature.getInstance(str);
  }

  @Override
  public Mac newMac(String str) throws NoSuchAlgorithmException {
    return Mac.getInstance(str);
  }

  @Override
  public CertificateFactory newCertificateFactory(String str) throws CertificateException {
    // Unlike the other lookups, an unknown certificate type raises CertificateException here.
    return CertificateFactory.getInstance(str);
  }

  @Override
  public AlgorithmParameters newAlgorithmParameters(String str) throws NoSuchAlgorithmException {
    return AlgorithmParameters.getInstance(str);
  }

  @Override
  public SecretKeyFactory newSecretKeyFactory(String str) throws NoSuchAlgorithmException {
    return SecretKeyFactory.getInstance(str);
  }

  @Override
  public KeyFactory newKeyFactory(String str) throws NoSuchAlgorithmException {
    return KeyFactory.getInstance(str);
  }
}
