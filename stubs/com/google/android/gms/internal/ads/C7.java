// Stand-in for a Google Mobile Ads internal flag (not served): a key and the default value it reads as.
package com.google.android.gms.internal.ads;

public class C7 {
    public final String key;
    public final Object defaultValue;

    public C7(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
