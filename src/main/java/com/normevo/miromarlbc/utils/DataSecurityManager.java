package com.normevo.miromarlbc.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import com.normevo.miromarlbc.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * RSA and DESede helpers for generating, storing, loading and using keys.
 */

public class DataSecurityManager {


    public final static String TYPE_PBE = "PBE";
    public static boolean canProcess = false;
    public static final String RSA_ALGORITHM = "RSA/ECB/PKCS1Padding";
    private static SecretKey key;
    private static final char[] PASSWORD = "PLACEHOLDER_PASSWORD".toCharArray();

    private static SecretKey generateKey() throws NoSuchAlgorithmException {
        SecretKey key = KeyGenerator.getInstance("DESede").generateKey();
        return key;

    }

    //FUNCTION FOR SAVE THE SECRET KEY
    private static void writeKey(SecretKey key, File location) throws IOException, NoSuchAlgorithmException, InvalidKeySpecException {
        //GET THE INSTANCE OF SECRETKEY FACTORY
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DESede");
        //GET THE DESede DES EDE KEY SPECIFICATION
        DESedeKeySpec keySpec = (DESedeKeySpec) factory.getKeySpec(key, DESedeKeySpec.class);
        //GET THE KEY IN BINARY FORMAT
        byte[] rawKey = keySpec.getKey();
        //CREATE FILE OUTP STREAM WHICH PTRS TO LOCATION

        FileOutputStream out = new FileOutputStream(location);
        //GIVE FILE OUTPUT STREAM THE KEY REF
        out.write(rawKey);
        out.close();
    }

    //FUNCTION TO READ KEY
    private static SecretKey readKey(File location) throws IOException, NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException {
        //CREATE AN INPUT STREAM
        DataInputStream dis = new DataInputStream(new FileInputStream(location));
        //CREATE BINARY FORMAT OF KEY FILE
        byte[] rawKey = new byte[(int) location.length()];
        //READ CONTENTS FROM STREAM INTO BYTE ARRAY RAWKEY
        dis.readFully(rawKey);
        //CLOSE THE STREAM
        dis.close();
        /**
         * THE DESede KEY SPECIFICATION IS A CLASS THAT YOU CAN USE TO SPECIFY A
         * DESede KEY.
         */
        //NEEDS BYTE ARRAY
        DESedeKeySpec keySpecifications = new DESedeKeySpec(rawKey);

        //GET THE INSTANCE OF DESede
        SecretKeyFactory factory = SecretKeyFactory.getInstance("DESede");

        SecretKey secretKey = factory.generateSecret(keySpecifications);
        return secretKey;

    }

    //FUNCTION TO DECRYPT THE DATA FROM IN INTO OUT
    private static void decrypt(SecretKey key, InputStream in, OutputStream out) throws NoSuchAlgorithmException, InvalidKeyException, IOException, IllegalBlockSizeException, NoSuchPaddingException, BadPaddingException {
        Cipher cipher = Cipher.getInstance("DESede");
        cipher.init(Cipher.DECRYPT_MODE, key);

        byte[] buffer = new byte[2048];
        int read;
        while ((read = in.read(buffer)) != -1)
            //WRITES THE OUTPUT IN A BYTE ARRAY
            out.write(cipher.update(buffer, 0, read));
        out.write(cipher.doFinal());
        out.flush();
    }




    /**
     * Generate New Public and Private Keys.
     * Keys are saved in the app's private files folder.
     *
     */
    public static void generateKeys() throws Exception {
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(1024);
            KeyPair keyPair = gen.generateKeyPair();
            File dir = new File(BaseApplication.getAppContext().getFilesDir(), "clubNow");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File privateKey = new File(dir, "PrivateA.key");
            File publicKey = new File(dir, "PublicA.key");
            if (privateKey.exists() && publicKey.exists()) {
                Log.e("Data Security Manager", "Keys already Exist.");
                return;
            }

            if (privateKey.getParentFile() != null)
                privateKey.getParentFile().mkdirs();
            privateKey.createNewFile();


            if (publicKey.getParentFile() != null)
                publicKey.getParentFile().mkdirs();
            publicKey.createNewFile();


            // Saving Public Key
            byte[] byteArray = keyPair.getPublic().getEncoded();
            FileOutputStream fos = new FileOutputStream(publicKey);
            fos.write(byteArray);
            fos.close();

            //Saving Private Key
            byteArray = keyPair.getPrivate().getEncoded();
            fos = new FileOutputStream(privateKey);
            fos.write(byteArray);
            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }


    /**
     * Decrypt string with a Private Key.
     *
     * @param encrypted: The Encrypted Data
     */
    public static String decrypt(String encrypted, PrivateKey key) {
        String originalMessage;
        try {
            Cipher cipher = Cipher.getInstance(RSA_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decodedString = Base64.decode(encrypted, Base64.DEFAULT);
            byte[] decrypted = cipher.doFinal(decodedString);
            originalMessage = new String(decrypted);
        } catch (Exception e) {
            e.printStackTrace();
            originalMessage = null;
        }
        return originalMessage;
    }

    /**
     * Encrypt string with a Public Key.
     *
     * @param original: The plain text to encrypt
     */
    public static String encrypt(String original, PublicKey key) {
        String encryptedData;
        try {
            Cipher cipher = Cipher.getInstance(RSA_ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encrypted = cipher.doFinal(original.getBytes());
            encryptedData = Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            encryptedData = null;
        }
        return encryptedData;
    }


    /**
     * Generate a Private Key from a File.
     *
     * @param path: The Path to where the key is located.
     */
    public static PrivateKey getPrivateKey(String path) throws Exception {
        FileInputStream openFileInput;
        openFileInput = new FileInputStream(path);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int ch;
        while ((ch = openFileInput.read()) != -1) {
            byteArrayOutputStream.write(ch);
        }

        openFileInput.close();

        byte[] readBytes = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();

        PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(readBytes);

        KeyFactory fact = KeyFactory.getInstance("RSA");
        PrivateKey privateKey = fact.generatePrivate(keySpec);
        return privateKey;
    }

    /**
     * Generate a Public Key from a File.
     *
     * @param path: The Path to where the key is located.
     */
    public static PublicKey getPublicKey(String path) throws Exception {
        FileInputStream openFileInput;
        openFileInput = new FileInputStream(path);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int ch;
        while ((ch = openFileInput.read()) != -1) {
            byteArrayOutputStream.write(ch);
        }

        openFileInput.close();
        byte[] readBytes = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        KeyFactory keyFactory;
        X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(readBytes);
        keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(pubKeySpec);
        return publicKey;
    }


    /**
     * Generate a Private Key from a File in the clubNow directory of the app's private files.
     *
     * @param path: The name of the key file.
     */
    public static PrivateKey getPrivateKeyUpdated(String path) {
        File f = new File(BaseApplication.getAppContext().getFilesDir() + "/clubNow", path);

        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        DataInputStream dis = new DataInputStream(fileInputStream);
        byte[] keyBytes = new byte[(int) f.length()];
        try {
            dis.readFully(keyBytes);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            dis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(keyBytes);
        KeyFactory kf = null;
        try {
            kf = KeyFactory.getInstance("RSA");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            return kf.generatePrivate(spec);
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }


        return null;

    }

    /**
     * Generate a public Key from a String.
     *
     * @param context :                    Context of string
     * @param encodedPublicKeyFromServer : The encoded key received from server.
     */
    public static PublicKey getPublicKey(Context context, String encodedPublicKeyFromServer) {
        File f = generateNoteOnSD(context, encodedPublicKeyFromServer);
        PublicKey publicKey = null;
        if (f != null) {
            Environment.getExternalStorageDirectory();

            // Get the Public Key Bytes
            byte[] readBytes = {};
            try {
                FileInputStream fis = new FileInputStream(f.getAbsolutePath());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                int b;
                try {
                    while ((b = fis.read()) != -1) {
                        baos.write(b);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                readBytes = baos.toByteArray();
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            f.delete();
            X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(readBytes);
            KeyFactory keyFactory = null;
            try {
                keyFactory = KeyFactory.getInstance("RSA");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            try {
                publicKey = keyFactory.generatePublic(pubKeySpec);
            } catch (InvalidKeySpecException e) {
                e.printStackTrace();
            }

        }

        return publicKey;
    }

    public static File generateNoteOnSD(Context context, String sBody) {
        try {
            File keyFile = File.createTempFile("public", "key", context.getCacheDir());
            // Write the data into file
            byte[] decode = Base64.decode(sBody, Base64.DEFAULT);
            FileOutputStream fout = new FileOutputStream(keyFile);
            fout.write(decode);
            fout.flush();
            fout.close();
            return keyFile;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
