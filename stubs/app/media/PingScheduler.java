// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the offline ping scheduler.
package app.media;

import android.os.RemoteException;

import wrapper.ObjectWrapper;

public interface PingScheduler {
    void schedule(ObjectWrapper context) throws RemoteException;
}
