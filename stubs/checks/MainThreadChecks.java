// Stand-in for the Play Services argument checks (not served), under the name TaskCallable uses.
package checks;

import android.text.TextUtils;

public class MainThreadChecks extends Guards {
    public static String checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
