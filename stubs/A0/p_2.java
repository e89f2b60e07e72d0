// Stand-in for WorkManager's logger (of the obfuscated copy the code names; not the served API).
package A0;

import android.util.Log;

public class p_2 {
    private static final p_2 INSTANCE = new p_2();

    public static p_2 h() {
        return INSTANCE;
    }

    public void f(String tag, String message) {
        Log.d(tag, message);
    }

    public void g(String tag, String message) {
        Log.e(tag, message);
    }

    public void g(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public void i(String tag, String message, Throwable error) {
        Log.i(tag, message, error);
    }
}
