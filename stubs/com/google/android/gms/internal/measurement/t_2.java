// Stand-in for a Firebase measurement internal operator group (not served); only the members the app calls.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;
import script.EvalScope;

public class t_2 {
    public Object a = new ArrayList<w_2>();

    public t_2(int kind) {
    }

    public o_2 a(String name, EvalScope scope, List<o_2> args) {
        throw new IllegalArgumentException("Command not supported: " + name);
    }
}
