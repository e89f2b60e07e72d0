/*
 * Keeps the application's context and, when a config object is given, copies its values into
 * public fields once at construction. Nothing else updates these fields here, so readers see
 * whatever the constructor or later outside code assigned.
 */
package app.measurement;

import android.content.Context;
import android.os.BaseBundle;

/**
 * Holds the application context and the metadata taken from the optional config object.
 */
public final class AppInfo {
    public final Context appContext;
    public final Long installTime;
    public String appId;
    public String appInstanceId;
    public String gmpAppId;
    public long firstOpenTime;
    public com.google.android.gms.internal.measurement.P_2 remoteConfig;
    public boolean enabled;
    public Boolean dataCollectionEnabled;
    public String appName;

    public AppInfo(Context context, com.google.android.gms.internal.measurement.P_2 config, Long l) {
        // The default stays true when config is null, because only a non-null config overwrites
        // it.
        this.enabled = true;
        common.MainThreadChecks.checkNotNull(context);
        // Keeps the application-level context rather than the caller's context, and null-checks
        // both before storing.
        Context applicationContext = context.getApplicationContext();
        common.MainThreadChecks.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        this.installTime = l;
        if (config != null) {
            this.remoteConfig = config;
            this.appId = config.x;
            this.appInstanceId = config.w;
            this.gmpAppId = config.v;
            this.enabled = config.u;
            this.firstOpenTime = config.t;
            this.appName = config.z;
            BaseBundle bundle = config.y;
            // dataCollectionEnabled stays null unless the config carries a bundle; with a bundle
            // but no such key, getBoolean's default makes it true.
            if (bundle != null) {
                this.dataCollectionEnabled = Boolean.valueOf(bundle.getBoolean("dataCollectionDefaultEnabled", true));
            }
        }
    }
}
