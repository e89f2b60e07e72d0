// Stand-in for the Crashlytics settings data (not served).
package app.settings;

import org.json.JSONObject;

public class SettingsData {
    public SettingsData(JSONObject json) {
    }
}
