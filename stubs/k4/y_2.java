// Stand-in for the UMP main-thread handler (not served).
package k4;

import android.os.Handler;
import android.os.Looper;

public final class y_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
