// Stand-in for the Firebase measurement service interface (not served).
package p4;

import android.os.Bundle;
import android.os.RemoteException;

public interface A_2 {
    void c2(Bundle params, a1_2 request) throws RemoteException;

    String e3(a1_2 request) throws RemoteException;
}
