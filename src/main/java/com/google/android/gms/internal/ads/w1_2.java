package com.google.android.gms.internal.ads;

/**
 * Holds the "GalleryPro" preferences (a), their editor (b) and the names of the remote flags kept
 * there (c to k), as the splash screen sets them.
 */
public final class w1_2 {
    /**
     * Every field is Object, so each reader casts it to the type it expects.
     */
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
}
