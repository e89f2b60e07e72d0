// Stand-in for a Google Mobile Ads internal codec configuration (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

public class hF {
    public CodecInfo a;
    public Object b;
    public Object d;

    public static class CodecInfo {
        public String a;
    }
}
