// Stand-in for the Firebase Crashlytics file store (not served); only the members the app calls.
package storage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BillingManager {
    public Object reportsDir;
    public Object priorityReportsDir;
    public Object nativeReportsDir;

    public static List<File> safeList(File[] files) {
        return files == null ? new ArrayList<>() : Arrays.asList(files);
    }
}
