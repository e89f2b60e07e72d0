// Stand-in for the fragment transition helper (of the obfuscated copy the code names; not the served API).
package A0;

import android.view.View;

public final class a_2 {
    // Applies the operation's final state to the view.
    public static void a(Object finalState, View view) {
        if (view != null && finalState instanceof Integer) {
            view.setVisibility((Integer) finalState);
        }
    }
}
