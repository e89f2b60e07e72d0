/*
 * Declares one callback that receives the Activity it reports as closed.
 */
package callbacks;

import android.app.Activity;

public interface CloseListener {
    void onClosed(Activity activity);
}
