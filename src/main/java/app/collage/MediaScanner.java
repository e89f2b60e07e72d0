/*
 * Registers one saved file with the system media scanner. The constructor connects right away, the
 * connect callback requests a scan of the absolute path, and the completion callback disconnects.
 */
package app.collage;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public final class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
    public final String filePath;
    public final MediaScannerConnection scanner;

    public MediaScanner(Context context, File file) {
        this.filePath = file.getAbsolutePath();
        MediaScannerConnection mediaScannerConnection = new MediaScannerConnection(context, this);
        this.scanner = mediaScannerConnection;
        mediaScannerConnection.connect();
    }

    @Override
    public final void onMediaScannerConnected() {
        // A null MIME type makes the scanner infer the type from the file extension.
        this.scanner.scanFile(this.filePath, null);
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        this.scanner.disconnect();
    }
}
