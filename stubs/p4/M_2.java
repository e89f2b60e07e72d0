// Stand-in for the Firebase measurement utilities (not served); only the members the app calls.
package p4;

import android.os.Bundle;
import java.util.HashMap;

public abstract class M_2 {
    public abstract void K0(Object paramBuilder, Object value);

    public abstract HashMap J0(Bundle bundle, boolean flag);

    public abstract q_2 D0(com.google.android.gms.internal.measurement.b_2 event);
}
