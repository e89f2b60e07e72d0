// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a native ad's image.
package com.google.android.gms.internal.ads;

import android.net.Uri;
import android.os.RemoteException;

import wrapper.Wrapped;

public interface G8 {
    Wrapped f() throws RemoteException;

    Uri a() throws RemoteException;

    double c() throws RemoteException;

    int g() throws RemoteException;

    int d() throws RemoteException;
}
