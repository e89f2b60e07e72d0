// Stand-in for a Google Mobile Ads internal request note (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import java.util.List;

public class oc {
    public oc(Bundle extras, Rd version, ApplicationInfo applicationInfo, String packageName, List<?> adapters,
            PackageInfo packageInfo, String token, String requestId, Object unused1, Object unused2, boolean enabled,
            boolean available) {
    }
}
