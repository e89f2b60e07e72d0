// Stand-in for Play Services tasks' success continuation (not served), under the name AdConfig uses.
package app.tasks;

import org.json.JSONException;

public interface SuccessContinuation {
    Task fetchSettings(Object result) throws JSONException;
}
