// Stand-in for androidx's window insets listener, on the insets wrapper the app uses.
package lifecycle;

import android.view.View;

public interface InsetsListener {
    WindowInsetsWrapper onApplyInsets(View view, WindowInsetsWrapper insets);
}
