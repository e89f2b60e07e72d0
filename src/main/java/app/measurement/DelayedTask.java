/*
 * Runs a subclass's onRun after a delay on the main looper. schedule always cancels first, so at
 * most one post of the task is pending per instance, then records the time and posts. cancel
 * clears the recorded time and removes pending posts. One handler, created lazily on first use, is
 * shared by every instance.
 */
package app.measurement;

import android.os.Handler;

import com.google.android.gms.internal.ads.Eu;
import com.google.android.gms.internal.ads.Vr;

/**
 * Abstraction of a delayed task to be run on the main looper. Logs when scheduling fails.
 */
public abstract class DelayedTask {
    public final AppComponents components;
    public final Vr task;
    /**
     * Zero after cancel; set to the wall-clock time when a post is attempted.
     */
    public volatile long lastScheduledTime;
    public static volatile Eu handler;

    public abstract void onRun();

    public DelayedTask(AppComponents components) {
        common.MainThreadChecks.checkNotNull(components);
        this.components = components;
        this.task = new Vr(21, this, components, false);
    }

    public final void cancel() {
        this.lastScheduledTime = 0;
        getHandler().removeCallbacks(this.task);
    }

    public final void schedule(long time) {
        cancel();
        // A negative delay only cancels and leaves lastScheduledTime at 0.
        if (time >= 0) {
            this.lastScheduledTime = System.currentTimeMillis();
            if (getHandler().postDelayed(this.task, time)) {
                return;
            }
            // When posting fails the error is logged, but lastScheduledTime keeps the time just
            // recorded.
            this.components.getLogger().error.log("Failed to schedule delayed post. time", time);
        }
    }

    public final Handler getHandler() {
        Eu eu;
        // Fast path without locking; the field is volatile, so a handler published by another
        // thread is seen fully built.
        if (handler != null) {
            return handler;
        }
        synchronized (DelayedTask.class) {
            if (handler == null) {
                handler = new Eu(this.components.getContext().getMainLooper(), 1, false);
            }
            // Reads the field inside the lock so the return value is the handler seen under the
            // lock.
            eu = handler;
        }
        return eu;
    }
}
