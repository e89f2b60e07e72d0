// Stand-in for a Google Mobile Ads internal remote string setting (not served): it answers its default.
package com.google.android.gms.internal.ads;

public final class Q7 {
    public static final Q7 d = new Q7("");

    private final Object value;

    public Q7(Object value) {
        this.value = value;
    }

    public Object r() {
        return value;
    }
}
