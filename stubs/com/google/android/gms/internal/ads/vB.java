// Stand-in for a Google Mobile Ads internal (Tink byte string, not served); only the members the app calls.
package com.google.android.gms.internal.ads;

public class vB {
    public vB c() {
        return this;
    }
}
