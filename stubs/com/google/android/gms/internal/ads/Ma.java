// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a mediation listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Ma {
    void y3(Object error) throws RemoteException;

    void e1(int code, String message) throws RemoteException;

    void x(int code) throws RemoteException;

    /** The ad closed. */
    void f() throws RemoteException;

    /** The ad opened. */
    void o() throws RemoteException;
}
