// Stand-in for a Google Mobile Ads internal clearcut interface (not served).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;
import dynamic.ObjectWrapper;

public interface l3_2 {
    void W2(ObjectWrapper context) throws RemoteException;
}
