package app.handler;

import android.os.Handler;
import android.os.Looper;

/** Creates a handler on the main looper when the class is loaded. */
public abstract class MainHandler {
    public static final int MAIN_WHAT;

    static {
        // Loading this class also builds a main-looper handler with CallbackHandler(0).
        MAIN_WHAT = 0;
        // The handler is not kept
        new Handler(Looper.getMainLooper(), new CallbackHandler(0));
    }
}
