// Stand-in for the Firebase measurement result receiver (not served).
package com.google.android.gms.internal.measurement;

public interface K_2 {
}
