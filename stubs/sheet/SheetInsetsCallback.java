// Stand-in for material's bottom sheet edge-to-edge callback (private in the served material 1.4.0).
package sheet;

import android.view.View;
import android.view.Window;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import lifecycle.WindowInsetsWrapper;

public class SheetInsetsCallback extends BottomSheetBehavior.BottomSheetCallback {
    public SheetInsetsCallback(View sheet, WindowInsetsWrapper insets) {
    }

    public void attach(Window window) {
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
