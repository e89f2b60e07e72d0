// Stand-in for material's dropdown end icon (package-private in the served material 1.4.0), under
// the name ViewTouchListener's tap mode uses; app.textfield.GestureTracker holds its other members.
package app.gesture;

public abstract class GestureTracker extends app.textfield.GestureTracker {
    public long lastTapTime;
    public boolean isDoubleTap;

    // A tap shows the field's dropdown, or hides it while it shows.
    public void handleTap() {
        if (editText.isPopupShowing()) {
            editText.dismissDropDown();
        } else {
            editText.showDropDown();
        }
    }
}
