// Stand-in for Play Services' app-set-id client internals (not served): the service's binder.
package app.appset;

import android.os.IBinder;

public final class AppSetServiceProxy {
    public final IBinder remote;

    public AppSetServiceProxy(IBinder remote) {
        this.remote = remote;
    }
}
