// Stand-in for the Firebase Crashlytics report persistence (not served); only the members the app calls.
package storage;

import java.io.File;
import java.util.List;

public class FileStore {
    public BillingManager storage = new BillingManager();

    public static void deleteAll(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }
}
