// Stand-in for a Google Mobile Ads internal view loader (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

public class vm {
    public State e;
    public Listeners p;

    public interface State {
        void c(Boolean value);
    }

    public interface Listeners {
        void b(lt listener);
    }
}
