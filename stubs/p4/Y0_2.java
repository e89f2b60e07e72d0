// Stand-in for the Firebase measurement event helper (not served); only the members the app calls.
package p4;

import android.os.Bundle;

public abstract class Y0_2 {
    public abstract Object m0(String name, Object value);

    public abstract void y0(Bundle bundle, String name, Object value);

    public abstract q_2 o1(String appId, String name, Bundle params, String origin, long timestamp, boolean flag);

    public abstract void F0(String appInstanceId, Object receiver);
}
