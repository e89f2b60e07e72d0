// Stand-in for the Firebase measurement settings registry (not served); only the members the app calls.
package app.measurement;

import com.google.android.gms.internal.ads.X4_2;

public class ServiceRegistry {
    public final X4_2 sessionTimeout = new X4_2();
}
