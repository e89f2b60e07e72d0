// Stand-in for androidx's view insets dispatch, on the insets wrapper the app uses.
package lifecycle;

import android.view.View;
import androidx.core.view.ViewCompat;

public final class ViewInsets {
    public static WindowInsetsWrapper applyInsets(View view, WindowInsetsWrapper insets) {
        return new WindowInsetsWrapper(ViewCompat.onApplyWindowInsets(view, insets.impl.insets));
    }
}
