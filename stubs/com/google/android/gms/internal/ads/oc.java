// Stand-in for a Google Mobile Ads internal request note (not served); only the members the app calls.
package com.google.android.gms.internal.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import java.util.List;

public class oc {
    public final Bundle extras;
    public final Rd version;
    public final ApplicationInfo applicationInfo;
    public final String packageName;
    public final List<?> adapters;
    public final PackageInfo packageInfo;
    public final String token;
    public final String requestId;
    public final boolean enabled;
    public final boolean available;

    public oc(Bundle extras, Rd version, ApplicationInfo applicationInfo, String packageName, List<?> adapters,
            PackageInfo packageInfo, String token, String requestId, Object unused1, Object unused2, boolean enabled,
            boolean available) {
        this.extras = extras;
        this.version = version;
        this.applicationInfo = applicationInfo;
        this.packageName = packageName;
        this.adapters = adapters;
        this.packageInfo = packageInfo;
        this.token = token;
        this.requestId = requestId;
        this.enabled = enabled;
        this.available = available;
    }
}
