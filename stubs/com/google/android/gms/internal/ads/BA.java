// Stand-in for a Google Mobile Ads internal (Tink key data message, not served); only the members the app calls.
package com.google.android.gms.internal.ads;

public class BA {
    public static Builder w() {
        return new Builder();
    }

    /**
     * These setters store nothing.
     */
    public static void B(BA data, String typeUrl) {
    }

    public static void C(BA data, Object value) {
    }

    public static void D(BA data, Object materialType) {
    }

    public static class Builder {
        public Object t = new BA();

        public void e() {
        }

        public Object c() {
            return t;
        }
    }
}
