// Stand-in for a Google Mobile Ads SDK internal (the SDK is not served): opens an ad's link and finds the offline ping scheduler, which is absent.
package app.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class MediaRegistry {
    public static final MediaLoader defaultLoader = new MediaLoader();
    public static final MediaLoader loader = defaultLoader;

    public static void open(Context context, String source, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static PingScheduler getScheduler(Context context) {
        return null;
    }

    /** The ad media registry a link opens; the stand-in has none. */
    public static Object fromUri(android.net.Uri uri) {
        return null;
    }
}
