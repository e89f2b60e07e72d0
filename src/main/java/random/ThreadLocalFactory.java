/*
 * Supplies per-thread objects whose type is fixed by the kind given at construction: random
 * generators, a buffer, ciphers, path objects, a float array, a Long or a StringBuilder.
 * initialValue runs once per thread on its first get, so each thread reuses its own object instead
 * of sharing one.
 */
package random;

import android.graphics.Path;
import android.graphics.PathMeasure;

import com.google.android.gms.internal.ads.eB;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;

public final class ThreadLocalFactory extends ThreadLocal {
    public final int kind;

    public ThreadLocalFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object initialValue() {
        switch (kind) {
            case 0: return new Random();
            // Each thread gets its own 32-byte heap buffer.
            case 1: return ByteBuffer.allocate(32);
            case 2: {
                try {
                    // Cases 2 to 6 cast what eB.e.a returns for a transformation name to Cipher
                    // and turn a GeneralSecurityException into an unchecked IllegalStateException.
                    return (Cipher) eB.e.a("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            }
            case 3: {
                try {
                    return (Cipher) eB.e.a("AES/GCM-SIV/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            }
            case 4: {
                try {
                    return (Cipher) eB.e.a("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            }
            case 5: {
                try {
                    return (Cipher) eB.e.a("AES/ECB/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            }
            case 6: {
                try {
                    return (Cipher) eB.e.a("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            }
            case 7: {
                Random random = new SecureRandom();
                // Drawing one value makes the generator seed itself now, on the thread that first
                // asks, rather than at the caller's first use.
                random.nextLong();
                return random;
            }
            case 8: return new PathMeasure();
            case 9: return new Path();
            // Kinds 9 and 10 each give a separate Path, so two per-thread paths can be used at
            // once.
            case 10: return new Path();
            case 11: return new float[4];
            case 12: return 0L;
        }

        // Any kind not matched above, including negative values and values over 12, gets a
        // StringBuilder holding a fixed prefix.
        return new StringBuilder("Picasso-");
    }
}
