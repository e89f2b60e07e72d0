package app.backup;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaScannerConnection;

import com.example.eaglegallery.session.SharePrefs;
import com.example.eaglegallery.ui.activities.tools.RecycleBinActivity;

import androidx.appcompat.app.AppCompatActivity;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import model.MediaItem;

/**
 * Restores recycle-bin items (run by BackgroundJob kind 5): shows the progress text while each
 * file is copied back and taken out of the bin, then reloads the bin; the bin screen leaves
 * selection mode, the preview closes.
 */
public final class BackupTask {
    public final AppCompatActivity activity;
    public final List<MediaItem> items;
    public final SharePrefs sharePrefs;
    public final String message;
    public final ProgressDialog dialog;
    public String progressText = "";
    /** The settings-controller slots that app.reactive.AdConfig's Crashlytics case reads under this name. */
    public Object settingsClient;
    public Object settingsRequest;
    public Object parserHolder;
    public Object cacheFile;
    public Object context;
    public Object settings;
    public Object settingsTask;

    public BackupTask(AppCompatActivity activity, ArrayList<MediaItem> items, String message) {
        this.activity = activity;
        // A copy, so later changes to the caller's list cannot move the last index.
        this.items = new ArrayList<>(items);
        this.sharePrefs = new SharePrefs(activity);
        this.message = message;
        this.dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        // Not cancelable: the dialog closes only once the item at the last index has been handled.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Copies the bin file at sourcePath into destinationDir and deletes it from the bin; after the
     * item at the last index the dialog closes and the bin reloads.
     */
    public static void copyItem(BackupTask task, String sourcePath, String destinationDir, int index) {
        File source = new File(sourcePath);
        File restored = new File(destinationDir, source.getName());
        // A failed copy or delete is only logged; the progress update, and for the last index the
        // close and reload, still happen.
        try {
            FileUtils.copyFile(source, restored);
            // Deleted only after the copy, since an exception from copyFile skips this line.
            FileUtils.delete(source);
            // The entry kept under the bin path goes with the file.
            task.sharePrefs.editor.remove(sourcePath).commit();
            MediaScannerConnection.scanFile(task.activity, new String[]{restored.getPath()}, null, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Read on the calling thread, so the UI update shows the text as it was for this item.
        String progress = task.progressText;
        // The dialog closes on the last index, not on a count of finished items, so items must be
        // handled in order.
        boolean last = index == task.items.size() - 1;
        task.activity.runOnUiThread(() -> {
            task.dialog.setMessage(task.message + " " + progress);
            if (last) {
                task.dialog.dismiss();
                if (task.activity instanceof RecycleBinActivity) {
                    ((RecycleBinActivity) task.activity).exitSelectionMode();
                } else {
                    task.activity.finish();
                }
                // Sent in both cases, so listeners for "updatePhotos" reload.
                task.activity.sendBroadcast(new Intent("updatePhotos"));
            }
        });
    }

    /** Logs a settings JSON at debug level, as the Crashlytics settings case does. */
    public static void log(String message, org.json.JSONObject json) {
        // Level 3 is Log.DEBUG.
        if (android.util.Log.isLoggable("FirebaseCrashlytics", 3)) {
            android.util.Log.d("FirebaseCrashlytics", message + json.toString());
        }
    }
}
