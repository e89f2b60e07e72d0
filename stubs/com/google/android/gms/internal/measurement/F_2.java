// Stand-in for the Firebase measurement EES runner (not served); only the members the app calls.
package com.google.android.gms.internal.measurement;

public abstract class F_2 {
    public c_2 c = new c_2();

    public abstract boolean b(b_2 event) throws W_2;
}
