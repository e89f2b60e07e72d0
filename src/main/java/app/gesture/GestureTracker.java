package app.gesture;

/**
 * Tap state of a field that opens its dropdown on a tap (ViewTouchListener mode 1): each tap shows
 * or hides the dropdown.
 */
public class GestureTracker {
    public long lastTapTime;
    public boolean isDoubleTap;
    public boolean dropdownShown;

    public void handleTap() {
        dropdownShown = !dropdownShown;
    }
}
