/*
 * A completion listener for media scans that does nothing, so each scan's path and Uri are
 * ignored.
 */
package app.storage;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener
{
    @Override
    public final void onScanCompleted(String str, Uri uri) {
    }
}
