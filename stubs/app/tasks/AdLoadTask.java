// Stand-in for Google Mobile Ads (the background native-ad load), under the dashboard's name.
package app.tasks;

import com.google.android.gms.ads.AdRequest;

import adkit.NativeLoader;

public class AdLoadTask extends work.AdLoadTask {
    public AdLoadTask(NativeLoader loader, int kind, AdRequest request) {
        super(loader, kind, request);
    }
}
