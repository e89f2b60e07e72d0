// Stand-in for a display-size task (library internal, not served).
package app.display;

import android.view.Display;

public interface ConfigTask {
    void setDisplay(Display display);
}
