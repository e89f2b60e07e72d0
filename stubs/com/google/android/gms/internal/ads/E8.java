// Stand-in for Google Mobile Ads (the media content of a native ad): e = its video controller.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class E8 {
    public Object e() throws RemoteException {
        return null;
    }
}
