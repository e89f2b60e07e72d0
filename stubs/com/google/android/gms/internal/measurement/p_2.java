// Stand-in for a Firebase measurement internal script call (not served); only the members the app calls.
package com.google.android.gms.internal.measurement;

import java.util.List;

public class p_2 implements o_2 {
    public String s;
    public List<o_2> t;
}
