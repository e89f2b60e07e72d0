// Stand-in for a Firebase/Play measurement internal (not served): script value helpers.
package com.google.android.gms.internal.measurement;

public final class f2_2 {
    /** A script number as an int. */
    public static int g(Double value) {
        return value == null || value.isNaN() ? 0 : value.intValue();
    }

    /** Checks that a script scope is given. */
    public static void q(Object scope) {
        if (scope == null) {
            throw new NullPointerException();
        }
    }

    /** The value of a statement. */
    public static o_2 d(Z0_2 statement) {
        return statement.value == null ? o_2.i : statement.value;
    }
}
