// Stand-in for Firebase (FirebaseApp), under the name the splash screen uses.
package platform;

import com.google.firebase.FirebaseApp;

public final class PlatformApp {
    public static FirebaseApp getInstance() {
        return FirebaseApp.getInstance();
    }
}
