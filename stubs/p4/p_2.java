// Stand-in for the Firebase measurement event params (not served).
package p4;

import android.os.Bundle;

public class p_2 {
    public final Bundle s;

    public p_2(Bundle s) {
        this.s = s;
    }

    public Bundle k() {
        return new Bundle(s);
    }
}
