// Stand-in for a Google Mobile Ads internal component graph node (not served).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import task.TaskRunner;

public class Gl {
    public Gl(gi a, vi b, Ci c, Fi d, Wi e, Executor f, rj g, Hg h, TaskRunner i, ad j, y2_2 k, Pi l, co m, yt n,
            bm o, bt p, sj q) {
    }
}
