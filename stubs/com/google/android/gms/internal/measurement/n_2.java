// Stand-in for a Firebase/Play measurement internal (not served): a script function.
package com.google.android.gms.internal.measurement;

import java.util.List;

import script.EvalScope;

public interface n_2 {
    o_2 a(EvalScope scope, List<o_2> arguments);
}
