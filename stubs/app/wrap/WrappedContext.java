// Stand-in for the Play Services object wrapper (not served), under the name LifecycleHelper uses.
package app.wrap;

import android.content.Context;
import dynamic.ObjectWrapper;

public class WrappedContext extends ObjectWrapper {
    public WrappedContext(Context context) {
        super(context);
    }
}
