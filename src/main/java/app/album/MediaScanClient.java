/*
 * No-op scanner client: both connection and scan-complete events are ignored, so scanFile callers
 * get no completion signal.
 */
package app.album;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    @Override
    public final void onMediaScannerConnected() {
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
