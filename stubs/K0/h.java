// Stand-in for WorkManager's package manager helper under the obfuscated name the code uses: it hands on to the served one.
package K0;

import android.content.Context;
import androidx.work.impl.utils.PackageManagerHelper;

public final class h {
    // Enables or disables one of WorkManager's constraint proxy receivers, named by its simple name.
    public static void a(Context context, String proxyName, boolean enabled) {
        try {
            Class<?> component = Class.forName("androidx.work.impl.background.systemalarm.ConstraintProxy$" + proxyName);
            PackageManagerHelper.setComponentEnabled(context, component, enabled);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
