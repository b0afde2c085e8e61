/*
 * Computes MD5 digests and writes bytes as uppercase hexadecimal, two characters per byte.
 */
package net.zalrodor.zenvivel.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
    private static final char[] hexCode = "0123456789ABCDEF".toCharArray();

    public static String md5(String text) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset.
        return printHexBinary(messageDigest.digest(text.getBytes()));
    }

    public static String printHexBinary(byte[] data) {
        StringBuilder r = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // The byte is sign-extended by the shift, so the result is masked. For 0xAB, (b >> 4)
            // is -6, which masks to 10, giving "A" and then "B".
            r.append(hexCode[(b >> 4) & 0xF]);
            r.append(hexCode[(b & 0xF)]);
        }
        return r.toString();
    }
}
