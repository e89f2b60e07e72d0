// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a listener bound to its owner.
package com.google.android.gms.internal.ads;

public class up {
    public Object t = new java.util.WeakHashMap<Object, Object>();
    public final Object owner;
    public final int kind;

    public up(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
