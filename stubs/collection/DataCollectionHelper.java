// Stand-in for a Firebase Crashlytics data collection arbiter (not served); only the members the app calls.
package collection;

import tasks.TaskCompletionSource;

public class DataCollectionHelper {
    public final Object permissionSource = new TaskCompletionSource();
}
