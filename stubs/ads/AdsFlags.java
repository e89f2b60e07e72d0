// Stand-in for Google Mobile Ads (the store that answers feature flags); each flag answers its
// default. The other names of this store extend it.
package ads;

import com.google.android.gms.internal.ads.C7;

public class AdsFlags {
    public static final AdsFlags instance = new AdsFlags();
    public final Flags flags = new Flags();

    public static class Flags {
        public Object a(C7 flag) {
            return flag.defaultValue;
        }

        public Object get(C7 flag) {
            return a(flag);
        }

        public Object read(C7 flag) {
            return a(flag);
        }
    }
}
