package app.editor;

import androidx.emoji2.text.EmojiCompat;

import common.BaseEffect;
import scheduler.ExecutorRegistry;
import trace.TraceFlags;
import trace.TraceSection;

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
                    int savedAttr = TraceFlags.value;
                    TraceSection.begin("EmojiCompat.EmojiCompatInitializer.run");
                    // EmojiCompat is only loaded once it has been configured; otherwise just the
                    // trace section runs.
                    if (EmojiCompat.j != null) {
                        EmojiCompat.a().c();
                    }
                } catch (Throwable t) {
                    // The trace section is ended before the error is rethrown, so begin and end
                    // stay balanced.
                    int savedAttr = TraceFlags.value;
                    TraceSection.end();
                    throw t;
                }
                // This is the normal-path end; with the catch above, each begin gets exactly one
                // end.
                TraceSection.end();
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
                        // Shut-down executors are dropped from the registry, and the live ones
                        // have their cancelled tasks purged.
                        if (exec.isShutdown()) {
                            ExecutorRegistry.executors.remove(exec);
                        } else {
                            exec.purge();
                        }
                    }
                } catch (Throwable t) {
                    // Any failure here is reported and not thrown, so the purge never stops the
                    // thread running it.
                    BaseEffect.onError(t);
                }
                break;
            }
        }
    }
}
