// Stand-in for Firebase Remote Config (RemoteConfigComponent): holds the default config instance.
package remoteconfig;

import android.content.Context;

public final class ConfigComponent {
    private final RemoteConfig config;

    public ConfigComponent(Context context) {
        config = new RemoteConfig(context);
    }

    public RemoteConfig getDefault() {
        return config;
    }
}
