// Stand-in for androidx's content info compat accessors (package-private in the served core 1.6.0).
package lifecycle;

import android.content.ClipData;

public interface ContentInfoAccess {
    ClipData getClip();

    int getSource();

    int getFlags();
}
