// Stand-in for a Firebase measurement internal initialization config (not served); only the members the app calls.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class P_2 {
    public long t;
    public boolean u;
    public String v;
    public String w;
    public String x;
    public Bundle y;
    public String z;
}
