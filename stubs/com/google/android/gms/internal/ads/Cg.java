// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): a pending signal request and its output.
package com.google.android.gms.internal.ads;

import java.util.List;

public class Cg {
    public os z;
    public ds x;
    public Cg y;
    public Object w;

    public Object b(Object request, ds details, boolean flag, String first, String second, List extras) {
        return second != null ? second : first;
    }
}
