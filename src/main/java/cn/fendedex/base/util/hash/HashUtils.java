/*
 * Turns bytes into an MD5 hex string, which gives a stable name derived from content.
 */
package cn.fendedex.base.util.hash;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {

    /**
     * The MD5 digest of the bytes, as 32 lower-case hex digits.
     */
    public static String hash(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                // `%02x` keeps the leading zero, so byte 0x0a gives "0a" and every digest byte
                // adds two characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
