// Stand-in for Google Mobile Ads (the background native-ad load, kind 14): sends the request.
package work;

import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;

import adkit.NativeLoader;
import app.ads.RequestParcel;

/**
 * Run sends the loader's request once; a RemoteException is logged, not rethrown.
 */
public class AdLoadTask implements Runnable {
    public final NativeLoader loader;
    public final int kind;
    public final AdRequest request;

    public AdLoadTask(NativeLoader loader, int kind, AdRequest request) {
        this.loader = loader;
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.delegate.loadRequest(RequestParcel.create(loader.context, request));
        } catch (RemoteException e) {
            com.google.android.gms.internal.ads.Nd.e("Failed to load ad.", e);
        }
    }
}
