// Stand-in for the Crashlytics settings (not served); only the members the app calls.
package app.settings;

public class Settings {
    public long expiresAtMillis;
    public SettingsData data;
}
