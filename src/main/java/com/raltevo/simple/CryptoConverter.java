/*
 * Static helpers that encrypt text with AES or RSA and hex-encode the result, plus a SHA-1 hex
 * digest. The cipher and key-factory objects are created on first use and kept in static fields
 * that all calls share, which is why those methods are static synchronized on the class. Null or
 * blank input to the encryptors comes back unchanged, and any failure becomes an
 * IllegalStateException. Separately, INSTANCE acts as a Converter that turns a one-character
 * response body into a Character.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.ResponseBody;

public final class CryptoConverter implements Converter {
    /**
     * Created on first use and reused afterwards. Access is serialized only through the class lock
     * of the synchronized methods.
     */
    public static KeyFactory rsaKeyFactory;
    public static Cipher aesCipher;
    public static Cipher rsaCipher;
    public static final CryptoConverter INSTANCE = new CryptoConverter();

    /**
     * The AES key bytes come from EncodingUtils.decode applied to the bytes of str2. A decoded
     * length that AES rejects fails inside the try block and is rethrown as IllegalStateException.
     */
    public static synchronized String encryptAesWithHexKey(String str, String str2) {
        try {
            if (str != null) {
                if (str.trim().length() != 0) {
                    SecretKeySpec secretKey = new SecretKeySpec(EncodingUtils.decode(str2.getBytes()), "AES");
                    if (aesCipher == null) {
                        aesCipher = Cipher.getInstance("AES");
                    }
                    // Mode 1 is Cipher.ENCRYPT_MODE. Re-initializing on every call lets the single
                    // shared cipher work with a different key each time.
                    aesCipher.init(1, secretKey);
                    // Plaintext is encoded as UTF-8 and the ciphertext is returned as hex, two
                    // characters per byte.
                    return toHex(aesCipher.doFinal(str.getBytes("utf-8")));
                }
            }
            // Null, empty or whitespace-only input, for example "  ", is returned as given without
            // encryption.
            return str;
        } catch (Exception e) {
            HashMap<String, String> values = NetworkUtils.values;
            throw new IllegalStateException(e);
        }
    }

    /**
     * Same steps as encryptAesWithHexKey, but the caller supplies the raw key bytes.
     */
    public static synchronized String encryptAes(String str, byte[] keyBytes) {
        try {
            if (str != null) {
                if (str.trim().length() != 0) {
                    SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
                    if (aesCipher == null) {
                        aesCipher = Cipher.getInstance("AES");
                    }
                    aesCipher.init(1, key);
                    return toHex(aesCipher.doFinal(str.getBytes("utf-8")));
                }
            }
            return str;
        } catch (Exception e) {
            HashMap<String, String> values = NetworkUtils.values;
            throw new IllegalStateException(e);
        }
    }

    // Two characters per byte, high nibble first
    public static String toHex(byte[] bytes) {
        char[] digits = HexUtils.DIGITS;
        int length = bytes.length;
        // Output is twice the input length. For example, byte 0xAB (-85) gives (b & 240) >>> 4 =
        // 10, then b & 15 = 11; these are the two indices into HexUtils.DIGITS. Masking before the
        // shift keeps a negative byte's sign bits out of the index.
        char[] chars = new char[length << 1];
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            int i3 = i + 1;
            byte b = bytes[i2];
            chars[i] = digits[(b & 240) >>> 4];
            i = i3 + 1;
            chars[i3] = digits[b & 15];
        }
        return String.valueOf(chars);
    }

    /**
     * The decoded str2 must be an X.509 public key encoding that the RSA key factory accepts.
     * doFinal runs once, so the UTF-8 plaintext must fit in a single RSA block, or the call fails
     * as IllegalStateException.
     */
    public static synchronized String encryptRsa(String str, String str2) {
        try {
            if (str != null) {
                if (str.trim().length() != 0) {
                    X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(EncodingUtils.decode(str2.getBytes()));
                    if (rsaKeyFactory == null) {
                        rsaKeyFactory = KeyFactory.getInstance("RSA");
                    }
                    PublicKey key = rsaKeyFactory.generatePublic(x509EncodedKeySpec);
                    if (rsaCipher == null) {
                        rsaCipher = Cipher.getInstance("RSA");
                    }
                    rsaCipher.init(1, key);
                    return toHex(rsaCipher.doFinal(str.getBytes("utf-8")));
                }
            }
            return str;
        } catch (Exception e) {
            HashMap<String, String> values = NetworkUtils.values;
            throw new IllegalStateException(e);
        }
    }

    /**
     * A null array reaches the NullPointerException branch. Both failure branches return an empty
     * string instead of throwing.
     */
    public static synchronized String sha1Hex(byte[] bytes) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(bytes);
            return toHex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            HashMap<String, String> values = NetworkUtils.values;
            return "";
        } catch (NullPointerException e) {
            HashMap<String, String> values = NetworkUtils.values;
            return "";
        }
    }

    /**
     * Not related to the crypto helpers: reads the whole body as a string and accepts exactly one
     * character. For example, "x" yields 'x', while an empty body or "ab" throws IOException
     * reporting the actual length.
     */
    @Override
    public Object convert(Object obj) throws IOException {
        ResponseBody responseBody = (ResponseBody) obj;
        String string = responseBody.string();
        if (string.length() == 1) {
            return Character.valueOf(string.charAt(0));
        }
        throw new IOException("Expected body of length 1 for Character conversion but was " + string.length());
    }
}
