// Stand-in for Google Mobile Ads (AdView), under the name AdController uses.
package adkit;

import android.content.Context;

public class BannerView extends w3.f_2 {
    public BannerView(Context context) {
        super(context);
    }
}
