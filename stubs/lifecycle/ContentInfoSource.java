// Stand-in for androidx's content info compat wrapper (package-private in the served core 1.6.0).
package lifecycle;

import android.view.ContentInfo;

public interface ContentInfoSource {
    ContentInfo getContentInfo();
}
