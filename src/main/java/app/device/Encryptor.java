package app.device;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The PIN as sent to the server: the lowercase hex SHA-256 of its UTF-8 bytes. */
public class Encryptor {

    public static String encrypt(String pin) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(pin.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x keeps leading zeros and formats a negative byte as its unsigned value, so
                // 0x0a gives "0a" and the result is always 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // every Java and Android runtime has SHA-256
            throw new IllegalStateException(e);
        }
    }
}
