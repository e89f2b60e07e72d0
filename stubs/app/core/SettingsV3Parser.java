// Stand-in for the Crashlytics settings version 3 parser (not served).
package app.core;

import app.parsing.DefaultSettingsParser;

public class SettingsV3Parser extends DefaultSettingsParser {
    public SettingsV3Parser(int kind) {
        super(kind);
    }
}
