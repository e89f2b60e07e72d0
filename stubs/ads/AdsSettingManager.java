// Stand-in for Google Mobile Ads (the MobileAds settings manager that App.onCreate initializes).
// Initialization finishes at once and tells each waiting listener.
package ads;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import callbacks.InitializationListener;

/**
 * Finishes initialization at once, copying and clearing the waiting listeners under lock and then
 * calling each on the calling thread, unlike the real manager, which waits for the ads service.
 */
public class AdsSettingManager {
    private static final AdsSettingManager instance = new AdsSettingManager();
    public final Object lock = new Object();
    public final Object settingLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList<InitializationListener> listeners = new ArrayList<>();
    public Object client;

    public static AdsSettingManager getInstance() {
        return instance;
    }

    public void createClient(Context context) throws RemoteException {
        if (client == null) client = new AdsClient();
    }

    public Object getInitializationStatus() {
        return initialized ? "ready" : "not ready";
    }

    public void startInitialization(Context context) {
        ArrayList<InitializationListener> waiting;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (InitializationListener listener : waiting) {
            listener.onInitializationComplete(getInitializationStatus());
        }
    }
}
