// Stand-in for ExoPlayer's TTML internals (a node of the timed text tree), as AdController's TTML
// role names it; it holds no text.
package timedtext;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

public class TimedTextNode {
    public String regionId = "";

    /**
     * Collects nothing here, unlike ExoPlayer's TtmlNode.
     */
    public void collectImages(long timeUs, String regionId, ArrayList images) {
    }

    public void collectCues(long timeUs, boolean descendsFromP, String regionId, TreeMap cues) {
    }

    public void applyStyles(long timeUs, Map styles, Map regions, String regionId, TreeMap cues) {
    }

    public void collectTimes(TreeSet times, boolean descendsFromP) {
    }
}
