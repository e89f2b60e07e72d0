// Stand-in for Google Mobile Ads (AdLoadCallback), with the member names the splash's callback uses.
package ads;

import aderrors.AdLoadError;

public abstract class LoadCallbackBase extends F3.b_2 {
    public abstract void onLoadFailed(AdLoadError error);

    public abstract void onLoaded(Object ad);

    @Override
    public final void b(w3.i_2 error) {
        onLoadFailed(error);
    }

    @Override
    public final void c(Object ad) {
        onLoaded(ad);
    }
}
