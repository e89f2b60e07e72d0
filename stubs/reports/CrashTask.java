// Stand-in for a Firebase Crashlytics send-reports task (not served); only the members the app calls.
package reports;

public class CrashTask {
    public Object controller;
    public Object pending;
}
