// Stand-in for Google Mobile Ads (BaseAdView, a banner): a load answers no-fill at once on the main
// looper, so nothing is shown.
package w3;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;

import aderrors.AdLoadError;
import adkit.AdDimensions;

public class f_2 extends FrameLayout {
    public AdDimensions adSize;
    public String adUnitId;
    public a_2 adListener;

    public f_2(Context context) {
        super(context);
    }

    public void setAdSize(AdDimensions size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        // A second set is allowed; Mobile Ads throws.
        adUnitId = id;
    }

    public void setAdListener(a_2 listener) {
        adListener = listener;
    }

    public void load(AdRequest request) {
        AdLoadError.answerNoFill(error -> {
            if (adListener != null) adListener.b(error);
        });
    }
}
