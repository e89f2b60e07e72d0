// Stand-in for ExoPlayer's composite media source (of the ExoPlayer copy the code names; not the served API).
package app.dispatch2;

import app.drm.DrmEventDispatcher;
import com.google.android.gms.internal.ads.E1_2;

public class ConcatenatedSource {
    public E1_2 loadDispatcher = new E1_2();
    public DrmEventDispatcher drmDispatcher = new DrmEventDispatcher(new java.util.concurrent.CopyOnWriteArrayList<>(), 0, null);
}
