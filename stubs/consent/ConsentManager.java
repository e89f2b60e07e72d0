// Stand-in for Google UMP consent (the consent information manager of one app).
package consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ConsentManager {
    private static ConsentManager instance;
    public final Executor executor = command -> new Handler(Looper.getMainLooper()).post(command);
    public final Object infoProvider = new ConsentInfoProvider(this);

    public static synchronized ConsentManager getInstance(Context context) {
        if (instance == null) instance = new ConsentManager();
        return instance;
    }
}
