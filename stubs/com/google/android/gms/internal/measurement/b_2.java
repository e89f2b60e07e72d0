// Stand-in for a Firebase/Play measurement internal (not served): an event's data.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;

public class b_2 implements Cloneable {
    public HashMap<String, Object> values = new HashMap<>();

    @Override
    public b_2 clone() {
        b_2 copy = new b_2();
        copy.values = new HashMap<>(values);
        return copy;
    }

    public String a;

    public b_2() {
    }

    public b_2(String name, long timestamp, HashMap<String, Object> params) {
        this.a = name;
        this.values = params == null ? new HashMap<>() : params;
    }
}
