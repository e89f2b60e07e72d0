// Stand-in for the Google Mobile Ads overlay controller (not served); only the members the app calls.
package overlay;

import java.util.Map;

public abstract class OverlayController {
    public String token;
    public Object overlayData;
    public boolean active;

    public abstract void notifyEvent(String name, Map<String, ?> params);
}
