// Stand-in for Google Mobile Ads (the client hub: its utilities and version).
package app.ads;

import com.google.android.gms.internal.ads.Jd;

public class AdClientHub {
    public static final AdClientHub instance = new AdClientHub();
    public final Jd client = new Jd();
    public final VersionInfo versionInfo = new VersionInfo();

    public static class VersionInfo {
        public String versionName = "stand-in";
    }
}
