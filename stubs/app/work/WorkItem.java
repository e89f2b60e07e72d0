// Stand-in for androidx's JobIntentService work item (package-private in the served core 1.6.0).
package app.work;

import android.content.Intent;

public interface WorkItem {
    Intent getIntent();

    void complete();
}
