// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): the process-wide holder of its registry.
package app.task;

import app.media.MediaRegistry;

public final class AppHost {
    public static final AppHost instance = new AppHost();
    public final MediaRegistry registry = new MediaRegistry();
}
