// Stand-in for the Firebase measurement EES failure (not served).
package com.google.android.gms.internal.measurement;

public class W_2 extends Exception {
}
