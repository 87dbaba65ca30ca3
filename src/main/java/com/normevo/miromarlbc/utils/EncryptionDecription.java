/*
 * Encrypts and decrypts text with Triple DES in ECB mode, using a key given as a Base64 string.
 * Ciphertext travels as Base64, and plain text is handled as UTF-8.
 */
package com.normevo.miromarlbc.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionDecription {


    public static String ALGO = "DESede/ECB/PKCS7Padding";


    public static String _encrypt(String Data, String key) throws Exception {
        try {
            Cipher c = Cipher.getInstance(ALGO);
            c.init(Cipher.ENCRYPT_MODE, getSecreteKey(key));
            // Failures are printed and then rethrown to the caller, unlike _decrypt, which
            // swallows them.
            byte[] encVal = c.doFinal(Data.getBytes("UTF-8"));
            // Base64.DEFAULT inserts line breaks into longer output and adds a trailing newline.
            String encryptedValue = new String(Base64.encode(encVal, Base64.DEFAULT));
            return encryptedValue;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

    }

    public static String _decrypt(String data, String key) {
        try {
            byte[] decodedValue = Base64.decode(data.getBytes(), Base64.DEFAULT);
            Cipher c = Cipher.getInstance(ALGO);
            c.init(Cipher.DECRYPT_MODE, getSecreteKey(key));
            byte[] decValue = c.doFinal(decodedValue);
            String decryptedValue = new String(decValue, "UTF-8");
            return decryptedValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any failure, such as bad Base64, a wrong key or bad padding, the input is returned
        // unchanged rather than null.
        return data;
    }

    public static SecretKey getSecreteKey(String key) throws Exception {
        // The decoded bytes are used as key material exactly as given, with no length check. A key
        // of the wrong size fails later, in Cipher.init.
        byte[] decodedDigest = Base64.decode(key.getBytes(), Base64.DEFAULT);
        SecretKey secretKey = new SecretKeySpec(decodedDigest, 0, decodedDigest.length, "DESede");
        return secretKey;
    }
}
