// Stand-in for Firebase Remote Config (the setConfigSettingsAsync callable, kind 1): stores the
// settings on the config.
package runtime;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfig;
import settings.FetchSettings;

public final class ConfigFetchCallable implements Callable {
    public final RemoteConfig config;
    public final int kind;
    public final FetchSettings settings;

    public ConfigFetchCallable(RemoteConfig config, int kind, FetchSettings settings) {
        this.config = config;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Object call() {
        config.settings = settings;
        return null;
    }
}
