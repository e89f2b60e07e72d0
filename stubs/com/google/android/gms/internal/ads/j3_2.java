// Stand-in for a Google Mobile Ads internal clearcut proxy (not served).
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.RemoteException;
import dynamic.ObjectWrapper;

public class j3_2 implements l3_2 {
    public j3_2(IBinder binder, String descriptor, int kind) {
    }

    @Override
    public void W2(ObjectWrapper context) throws RemoteException {
    }
}
