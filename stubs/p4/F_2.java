// Stand-in for a Firebase measurement log channel (not served).
package p4;

import android.util.Log;

public class F_2 {
    public void a(String message) {
        Log.d("FA", message);
    }

    public void b(String message, Object value) {
        Log.d("FA", message + ": " + value);
    }

    public void c(Object first, String message, Object second) {
        Log.d("FA", message + ": " + first + ", " + second);
    }
}
