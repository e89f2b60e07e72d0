// Stand-in for material's dropdown end icon (package-private in the served material 1.4.0); only the members the app calls.
package app.textfield;

import android.widget.AutoCompleteTextView;

public abstract class GestureTracker {
    public AutoCompleteTextView editText;
    public boolean popupWasShowing;

    public abstract void updateEndIcon(boolean popupShowing);
}
