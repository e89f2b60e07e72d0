package config;

import app.dispatch2.DispatchRunnable;

import tasks.OnSuccessListener;

/**
 * Success listener of the splash screen's remote config fetch (kind 7): it applies the fetched
 * flags on the activity through DispatchRunnable case 9, which then continues the start.
 */
public final class ConfigHolder implements OnSuccessListener {
    public final Object config;
    public final int kind;
    public final Object target;

    public ConfigHolder(Object config, int kind, Object target) {
        this.config = config;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        // Runs DispatchRunnable at once in this callback, passing the held config rather than the
        // success result.
        new DispatchRunnable(target, 9, config).run();
    }
}
