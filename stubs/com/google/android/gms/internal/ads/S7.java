// Stand-in for a Google Mobile Ads internal remote long setting (not served): it answers its default.
package com.google.android.gms.internal.ads;

public final class S7 {
    public static final S7 a = new S7(0L);

    private final Object value;

    public S7(Object value) {
        this.value = value;
    }

    public Object r() {
        return value;
    }
}
