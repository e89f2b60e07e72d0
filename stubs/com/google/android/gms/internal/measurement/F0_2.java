// Stand-in for a Firebase measurement params builder (not served); only the members the app calls.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class F0_2 {
    public boolean u;
    public Object t = new G0_2();
    public final List<I0_2> params = new ArrayList<>();

    public void f() {
    }

    public void i(I0_2 param) {
        params.add(param);
    }

    public Object d() {
        return t;
    }
}
