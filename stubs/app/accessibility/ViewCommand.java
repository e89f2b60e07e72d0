// Stand-in for androidx's accessibility view command (not served under this name).
package app.accessibility;

import android.view.View;

public interface ViewCommand {
    boolean scrollToPrevious(View view);
}
