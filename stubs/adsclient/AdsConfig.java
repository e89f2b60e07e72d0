// Stand-in for the Google Mobile Ads flag store (not served): every flag reads as its default value.
package adsclient;

import com.google.android.gms.internal.ads.C7;

public class AdsConfig {
    public static final AdsConfig instance = new AdsConfig();

    public final Flags flags = new Flags();
    public final Flags values = flags;

    public static class Flags {
        public Object get(C7 flag) {
            return flag.defaultValue;
        }

        public Object a(C7 flag) {
            return get(flag);
        }

        public Object read(C7 flag) {
            return get(flag);
        }
    }
}
