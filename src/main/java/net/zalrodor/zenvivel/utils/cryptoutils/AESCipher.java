/*
 * Encrypts and decrypts with AES in CBC mode with PKCS5 padding, using one built-in key and one
 * built-in IV. The string methods turn text into UTF-8 bytes, run them through cipherOperation
 * with the AES_KEY bytes, and move the result in or out of Base64. The byte methods take the key
 * from the caller. Each call builds a new Cipher, so calls share only the constants.
 */
package net.zalrodor.zenvivel.utils.cryptoutils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESCipher {
    /**
     * Its UTF-8 bytes are the key for both string methods. AES accepts only 16, 24 or 32 byte
     * keys, and init throws InvalidKeyException for any other length.
     */
    private static final String AES_KEY = "YOUR_AES_KEY_16B";
    /**
     * CBC needs exactly 16 IV bytes. Decryption only gives back the text when the same IV was used
     * to encrypt it.
     */
    private static final String IV_STRING = "YOUR_AES_IV_16BY";
    private static final String charset = "UTF-8";

    public static String aesEncryptString(String content) throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException, UnsupportedEncodingException {
        // NO_WRAP keeps the output on one line. For example, 5 bytes of text pad to one 16-byte
        // block, which encodes to 24 characters.
        return Base64.encodeToString(aesEncryptBytes(content.getBytes(charset), AES_KEY.getBytes(charset)), Base64.NO_WRAP);
    }

    public static String aesDecryptString(String content) throws InvalidKeyException, NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException, UnsupportedEncodingException {
        // DEFAULT decoding also accepts line breaks. A wrong key or damaged input usually surfaces
        // as BadPaddingException.
        return new String(aesDecryptBytes(Base64.decode(content.getBytes(), Base64.DEFAULT), AES_KEY.getBytes(charset)),
                charset);
    }

    public static byte[] aesEncryptBytes(byte[] content, byte[] encryptKey)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException,
            UnsupportedEncodingException {
        return cipherOperation(content, encryptKey, Cipher.ENCRYPT_MODE);
    }

    public static byte[] aesDecryptBytes(byte[] content, byte[] decryptKey)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException,
            UnsupportedEncodingException {
        return cipherOperation(content, decryptKey, Cipher.DECRYPT_MODE);
    }

    private static byte[] cipherOperation(byte[] content, byte[] password, int mode)
            throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException,
            InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException,
            BadPaddingException {
        SecretKeySpec secretKey = new SecretKeySpec(password, "AES");
        byte[] iv = IV_STRING.getBytes(charset);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, secretKey, ivParameterSpec);

        // Padding always adds at least one byte, so 15 input bytes give 16 bytes of output and
        // exactly 16 give 32.
        return cipher.doFinal(content);
    }

}
