/*
 * One Runnable type serves three jobs chosen by the constructor argument. run switches on mode
 * each time it is called, so the same instance can run repeatedly. Failures in the EmojiCompat
 * branch reach the caller after the trace section is closed; failures in the executor sweep go to
 * RxJavaPlugins.
 */
package app.editor;

import android.os.Build;

import androidx.core.os.TraceCompat;
import androidx.emoji2.text.EmojiCompat;

import io.reactivex.plugins.RxJavaPlugins;
import scheduler.ExecutorRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Runnable whose work depends on {@code mode}: 0 does nothing, 1 loads EmojiCompat
 * inside a trace section, any other value purges the tracked scheduled executors
 * and drops the ones that are shut down.
 */
public final class StartupInitializerTask implements Runnable {

    public final int mode;

    public StartupInitializerTask(int mode) {
        this.mode = mode;
    }

    private void doNothing() {
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                break;

            case 1: {
                try {
                    int savedAttr = Build.VERSION.SDK_INT;
                    TraceCompat.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // EmojiCompat.get() throws IllegalStateException when nothing is configured,
                    // hence the check first.
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                    }
                } catch (Throwable t) {
                    // The section is closed before rethrowing, so a failure does not leave it
                    // open; the success path closes it after the try.
                    int savedAttr = Build.VERSION.SDK_INT;
                    TraceCompat.endSection();
                    throw t;
                }
                TraceCompat.endSection();
                break;
            }

            default: {
                try {
                    // Copy the keys so entries can be removed while iterating
                    ArrayList snapshot =
                            new ArrayList(ExecutorRegistry.executors.keySet());
                    Iterator it = snapshot.iterator();
                    while (it.hasNext()) {
                        ScheduledThreadPoolExecutor exec = (ScheduledThreadPoolExecutor) it.next();
                        // Shut-down executors leave the registry; live ones get purge(), which
                        // drops cancelled tasks from their work queue.
                        if (exec.isShutdown()) {
                            ExecutorRegistry.executors.remove(exec);
                        } else {
                            exec.purge();
                        }
                    }
                } catch (Throwable t) {
                    // A failure is reported rather than thrown out of run, and any executors after
                    // the failing one go unvisited on this pass.
                    RxJavaPlugins.onError(t);
                }
                break;
            }
        }
    }
}
