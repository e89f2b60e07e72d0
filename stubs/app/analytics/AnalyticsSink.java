// Stand-in for an analytics registration interface of library internals that app.sticker.StubHandler implements.
package app.analytics;

import app.events.EventHandler;

public interface AnalyticsSink {
    void register(EventHandler eventHandler);
}
