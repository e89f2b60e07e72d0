// Stand-in for Google Mobile Ads (its main-thread check).
package W3;

import android.os.Looper;

public final class A_2 {
    public static void d(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}
