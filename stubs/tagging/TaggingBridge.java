// Stand-in for the Google Mobile Ads tagging JavaScript bridge (not served); only the members the app calls.
package tagging;

import android.webkit.WebView;

public class TaggingBridge {
    public WebView webView;
}
