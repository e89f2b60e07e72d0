// Stand-in for the Crashlytics settings parser (not served): reads the cache duration and the settings data.
package app.parsing;

import app.settings.Settings;
import app.settings.SettingsData;
import org.json.JSONObject;

public class DefaultSettingsParser {
    public DefaultSettingsParser(int kind) {
    }

    public Settings parseSettings(DefaultSettingsParser clock, JSONObject json) {
        long cacheSeconds = json.optLong("cache_duration", 3600);
        Settings settings = new Settings();
        // Uses system time; Crashlytics uses clock.
        settings.expiresAtMillis = System.currentTimeMillis() + cacheSeconds * 1000;
        settings.data = new SettingsData(json);
        return settings;
    }
}
