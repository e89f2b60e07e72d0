// Stand-in for ExoPlayer's surface holder state (private in the served ExoPlayer 2.19.1); only the members the app calls.
package app.video;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.concurrent.CopyOnWriteArrayList;

public class SurfaceHolderState {
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
}
