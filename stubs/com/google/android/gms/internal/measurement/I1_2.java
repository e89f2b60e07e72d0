// Stand-in for a Firebase measurement internal record (not served).
package com.google.android.gms.internal.measurement;

public class I1_2 {
    public I1_2(Object data) {
    }
}
