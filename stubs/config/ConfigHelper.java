// Stand-in for Firebase Remote Config (the fetch continuation run after the cached configs are
// read): it fetches.
package config;

import fetch.FetchHandler;
import tasks.Continuation;
import tasks.Task;

public final class ConfigHelper implements Continuation {
    public final FetchHandler handler;

    public ConfigHelper(FetchHandler handler) {
        this.handler = handler;
    }

    @Override
    public Object then(Task cached) {
        return handler.fetch();
    }
}
