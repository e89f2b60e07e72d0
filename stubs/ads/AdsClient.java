// Stand-in for Google Mobile Ads (the client of the ads service).
package ads;

import com.google.android.gms.internal.ads.Fa;

public class AdsClient {
    public InitCallback initCallback;
    public Fa adapterCreator;

    public void registerInitCallback(InitCallback callback) {
        initCallback = callback;
    }

    public void setAdapterCreator(Fa creator) {
        adapterCreator = creator;
    }
}
