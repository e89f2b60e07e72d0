package dialogs;

import android.app.Activity;
import android.app.Dialog;

/**
 * A plain dialog of the activity; the caller sets its layout.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Activity activity) {
        // Styled by the activity's theme; no layout is set here.
        super(activity);
    }
}
