package net.zalrodor.zenvivel.utils.crypto;

import net.zalrodor.zenvivel.utils.cryptoutils.AESCipher;

/**
 * The encrypted request and reply bodies: AESCipher with its key and IV.
 */
public class ResponseDecoder {

    private ResponseDecoder() {
    }

    public static String encrypt(String content) throws Exception {
        return AESCipher.aesEncryptString(content);
    }

    public static String decrypt(String content) throws Exception {
        return AESCipher.aesDecryptString(content);
    }

    /** A reply body as the server sent it, decrypted. */
    public static String decode(String content) throws Exception {
        return decrypt(content);
    }
}
