package crypto;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts vault images with AES under the key the vault's adapter decrypts with
 * (SHA-256 of "YOUR_SECRET_KEY"); returns null when encryption fails.
 */
public final class CipherUtil {
    public static byte[] encrypt(byte[] data) {
        try {
            // SHA-256 gives 32 bytes, so this is a 256-bit AES key.
            byte[] key = MessageDigest.getInstance("SHA-256").digest("YOUR_SECRET_KEY".getBytes(StandardCharsets.UTF_8));
            // The decrypting side must ask for the same "AES" transformation and key to read this
            // output.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return null;
        }
    }
}
