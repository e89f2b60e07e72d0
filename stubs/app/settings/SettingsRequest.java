// Stand-in for the Crashlytics settings request (not served); only the members the app calls.
package app.settings;

public class SettingsRequest {
    public String instanceId;
}
