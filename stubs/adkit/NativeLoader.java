// Stand-in for Google Mobile Ads (AdLoader): a request answers no-fill at once on the main looper.
package adkit;

import android.content.Context;
import android.os.RemoteException;

import aderrors.AdLoadError;
import app.ads.AdRequestParcel;

public class NativeLoader {
    public final Context context;
    public final Service delegate;

    public NativeLoader(Context context, w3.a_2 adListener) {
        this.context = context;
        this.delegate = new Service(adListener);
    }

    /** The loader's link to the ad service. */
    public static class Service {
        private final w3.a_2 adListener;

        Service(w3.a_2 adListener) {
            this.adListener = adListener;
        }

        /**
         * Always answers no-fill; the real AdLoader requests an ad.
         */
        public void loadRequest(AdRequestParcel request) throws RemoteException {
            AdLoadError.answerNoFill(error -> {
                if (adListener != null) adListener.b(error);
            });
        }

        public void requestAd(AdRequestParcel request) throws RemoteException {
            loadRequest(request);
        }
    }
}
