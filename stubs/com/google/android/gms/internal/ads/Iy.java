// Stand-in for a Google Mobile Ads internal (Tink key manager, not served); only the members the app calls.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public abstract class Iy {
    public Map<Class<?>, Object> c = new HashMap<>();

    public abstract KeyFactory p();

    public abstract String s();

    public abstract Object q();

    public interface KeyFactory {
        Object l1(vB format) throws XB;

        void o1(Object format);

        vB i1(Object format);
    }
}
