// Stand-in for a Google Mobile Ads internal request (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

public class Zm {
    public final Object t = new Object();
    public boolean u;
    public Wd s = new Wd();
    public oc w;
    public Starter x;

    public interface Starter {
        void n();
    }
}
