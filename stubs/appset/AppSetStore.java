// Stand-in for Play Services' AppSet ID client (not served): the app's own AppSet ID, kept in its preferences.
package appset;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import taskutil.TaskFactory;
import tasks.TaskResult;

public final class AppSetStore {
    public static AppSetStore instance;
    public final Context context;

    public AppSetStore(Context context, int kind) {
        this.context = context;
    }

    public TaskResult getAppSetIdInfo() {
        SharedPreferences prefs = context.getSharedPreferences("appset", Context.MODE_PRIVATE);
        String id = prefs.getString("app_set_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("app_set_id", id).apply();
        }
        return TaskFactory.forResult(id);
    }
}
