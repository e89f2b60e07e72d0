// Stand-in for ExoPlayer's masking media source (of the ExoPlayer copy the code names; not the served API).
package app.media;

import app.drm.DrmEventDispatcher;
import com.google.android.gms.internal.ads.E1_2;

public class MaskedSource {
    public E1_2 loadDispatcher = new E1_2();
    public DrmEventDispatcher drmDispatcher = new DrmEventDispatcher(new java.util.concurrent.CopyOnWriteArrayList<>(), 0, null);
    public MaskedTimeline timeline = new MaskedTimeline();
}
