// Stand-in for material's bottom sheet dialog with its edge-to-edge callback (those members are private in the served material 1.4.0).
package sheet;

import android.content.Context;
import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetDialog extends android.app.Dialog {
    public SheetInsetsCallback insetsCallback;
    public View sheetContainer;
    public BottomSheetBehavior<View> behavior;

    public SheetDialog(Context context) {
        super(context);
    }
}
