// Stand-in for a Play Services internal runnable (not served) under the kinds the app builds: 21 runs a scheduled measurement task.
package com.google.android.gms.internal.ads;

import app.measurement.DelayedTask;

public class Vr implements Runnable {
    public final int kind;
    public final Object first;

    public Vr(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
    }

    public Vr(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public void run() {
        if (kind == 21) {
            // A task cancelled after it was posted has lastScheduledTime 0 and does not run.
            DelayedTask task = (DelayedTask) first;
            if (task.lastScheduledTime != 0) {
                task.lastScheduledTime = 0;
                task.onRun();
            }
        }
    }
}
