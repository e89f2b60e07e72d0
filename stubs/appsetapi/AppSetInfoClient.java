// Stand-in for Play Services' AppSet ID client (not served).
package appsetapi;

import tasks.TaskResult;

public interface AppSetInfoClient {
    TaskResult getAppSetInfo();
}
