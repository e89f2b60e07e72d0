// Stand-in for Google Mobile Ads (one feature flag with its default value).
package com.google.android.gms.internal.ads;

public class C7 {
    public final Object defaultValue;

    public C7(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
