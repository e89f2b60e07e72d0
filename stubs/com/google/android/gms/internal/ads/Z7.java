// Stand-in for Google Mobile Ads (remote switches for where work runs): all off.
package com.google.android.gms.internal.ads;

public final class Z7 {
    public static final Z7 a = new Z7();
    public static final Z7 b = new Z7();
    public static final Z7 c = new Z7();

    public Object r() {
        return Boolean.FALSE;
    }
}
