// Stand-in for Firebase (FirebaseApp.getInstance), under the name App and the messaging service use.
package purchase;

import com.google.firebase.FirebaseApp;

public final class PurchaseRestoreTask {
    public static FirebaseApp getDefault() {
        return FirebaseApp.getInstance();
    }
}
