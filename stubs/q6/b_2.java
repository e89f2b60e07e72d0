// Stand-in for the Google Mobile Ads request builder (not served), under the name the code uses.
package q6;

import android.os.Bundle;

public class b_2 {
    public final Bundle extras = new Bundle();

    public b_2(int kind) {
    }

    public void k(Bundle bundle) {
        extras.putAll(bundle);
    }
}
