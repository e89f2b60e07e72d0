// Stand-in for Firebase Remote Config (the continuations that end setDefaultsAsync, kind 6, and
// fetch, kind 7, with an empty result).
package runtime;

import taskutil.TaskUtil;
import tasks.SuccessContinuation;
import tasks.Task;

public final class ConfigResultHandler implements SuccessContinuation {
    public final int kind;

    public ConfigResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Task then(Object result) {
        return TaskUtil.completed(null);
    }
}
