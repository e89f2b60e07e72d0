// The app's share helpers (X shares a selection, W one file) and the Kotlin result check (Y), which
// the decompiled code calls under this library-internal name. The app's own code, not a stand-in.
package com.google.android.gms.internal.play_billing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import model.MediaItem;

public final class B_2 {
    /**
     * Must match the FileProvider authority the app declares, or getUriForFile throws.
     */
    private static final String AUTHORITY = "com.eaglebrain.gallery.picture.video.album.galeria.provider";

    private B_2() {
    }

    /** Rethrows the failure of a coroutine's resume value (Kotlin's Result.throwOnFailure). */
    public static void Y(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Shares the items' files in one ACTION_SEND_MULTIPLE chooser. */
    public static void X(Activity activity, ArrayList<MediaItem> items) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (MediaItem item : items) {
            // Each path must lie under a directory the provider shares, or getUriForFile throws
            // and nothing is shared.
            uris.add(FileProvider.getUriForFile(activity, AUTHORITY, new File(item.path)));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // A wildcard type, since the selected items may be of different kinds.
        intent.setType("*/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        // Lets the chosen app read these content URIs without a storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /** Shares one file through ACTION_SEND. */
    public static void W(Activity activity, String path) {
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The provider derives this type from the file's extension.
        intent.setType(activity.getContentResolver().getType(uri));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
