// Stand-in for a Google Mobile Ads internal mediation adapter wrapper (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import dynamic.ObjectWrapper;

public class us {
    public Adapter a;

    public void b(boolean immersive) {
    }

    public interface Adapter {
        void Z0() throws RemoteException;

        void A3(ObjectWrapper context) throws RemoteException;
    }
}
