// Stand-in for ExoPlayer's media source holder (of the ExoPlayer copy the code names; not the served API).
package app.dispatch2;

import java.util.ArrayList;
import java.util.List;

public class SourceEntry {
    public final List<Object> activePeriodIds = new ArrayList<>();
    public Object uid;
    public int firstWindowIndex;
}
