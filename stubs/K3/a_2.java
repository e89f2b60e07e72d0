// Stand-in for a Google Mobile Ads internal cookie provider (not served).
package K3;

import android.content.Context;
import android.webkit.WebView;

public class a_2 {
    public Context a;
    public WebView b;
}
