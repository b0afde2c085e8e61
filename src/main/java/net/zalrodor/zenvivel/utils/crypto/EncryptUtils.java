package net.zalrodor.zenvivel.utils.crypto;

/**
 * Encrypts a request body (the models' name for ResponseDecoder.encrypt).
 */
public class EncryptUtils {

    private EncryptUtils() {
    }

    public static String encrypt(String content) throws Exception {
        return ResponseDecoder.encrypt(content);
    }
}
