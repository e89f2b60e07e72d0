// Stand-in for ExoPlayer's spherical surface view internals (private in the served ExoPlayer 2.19.1); only the members the app calls.
package spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import com.google.android.exoplayer2.Player;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoSurface {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public static class Listener {
        public Player renderer;
    }
}
