// Stand-in for ExoPlayer's preacquired DRM session reference (private in the served ExoPlayer 2.19.1); only the members the app calls.
package drm;

import android.os.Looper;
import com.google.android.exoplayer2.Format;
import java.util.ArrayList;
import java.util.List;

public class PendingCall {
    public Scheduler scheduler;
    public boolean cancelled;
    public Object result;
    public Object pendingId;

    public abstract static class Scheduler {
        public int prepareCount;
        public Looper looper;
        public final List<PendingCall> pending = new ArrayList<>();

        public abstract Object createResult(Looper looper, Object eventDispatcher, Format format, boolean shouldReleasePreacquired);
    }
}
