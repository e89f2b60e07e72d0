package app.cleaner;

import android.app.Dialog;
import android.content.Context;

/**
 * The confirmation dialog the cleaner and recycle-bin preview screens hold; ActionClickListener
 * dismisses it after a delete.
 */
public final class CleanerHelper extends Dialog {
    /**
     * Only passes the context on; the dialog has no content of its own here.
     */
    public CleanerHelper(Context context) {
        super(context);
    }
}
