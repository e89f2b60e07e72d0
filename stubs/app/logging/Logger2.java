// Stand-in for Play Services' app-set-id client internals (not served): the app-set-id request StubHandler sends.
package app.logging;

import app.api.ApiClient;
import tasks.TaskCompletionSource;

public interface Logger2 {
    void fetchAppSetId(ApiClient apiClient, TaskCompletionSource taskCompletionSource);
}
