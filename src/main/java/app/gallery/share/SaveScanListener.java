/*
 * Reacts to the end of a media scan of a saved file. Modes 0 and 1 both treat the activity as a
 * WhatsAppPreviewActivity: they post an ActivityUiRunnable to it, broadcast "updatePhotos" and
 * show a "Saved!" toast. Any other mode treats it as a PreviewPhotosActivity and only broadcasts.
 * Connecting to the scanner does nothing in any mode.
 */
package app.gallery.share;

import ui.ActivityUiRunnable;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.eaglegallery.ui.activities.home.PreviewPhotosActivity;
import com.example.eaglegallery.ui.activities.home.whatsapp.activities.WhatsAppPreviewActivity;

public final class SaveScanListener implements MediaScannerConnection.MediaScannerConnectionClient {
  public final AppCompatActivity activity;
  public final int               mode; // 0 and 1: WhatsAppPreviewActivity, otherwise PreviewPhotosActivity

  public SaveScanListener(AppCompatActivity activity, int mode) {
    this.activity = activity;
    this.mode = mode;
  }

  @Override
  public void onMediaScannerConnected() {
    switch (mode) {
      case 0 -> {
      }
      case 1 -> {
      }
      default -> {
      }
    }
  }

  @Override
  public void onScanCompleted(String path, Uri uri) {
    switch (mode) {
      case 0 -> {
        // The mode must match the activity's real type, or this cast throws ClassCastException.
        WhatsAppPreviewActivity act = (WhatsAppPreviewActivity) activity;
        act.runOnUiThread(new ActivityUiRunnable(2131231399, 10, act));
        act.sendBroadcast(new Intent("updatePhotos"));
        // The toast is posted with runOnUiThread because the scan callback may arrive off the main
        // thread.
        act.runOnUiThread(() -> Toast.makeText(act, "Saved!", Toast.LENGTH_LONG)
            .show());
      }
      case 1 -> {
        WhatsAppPreviewActivity act = (WhatsAppPreviewActivity) activity;
        act.runOnUiThread(new ActivityUiRunnable(2131231399, 10, act));
        act.sendBroadcast(new Intent("updatePhotos"));
        act.runOnUiThread(() -> Toast.makeText(act, "Saved!", Toast.LENGTH_LONG)
            .show());
      }
      default -> {
        Intent intent = new Intent("updatePhotos");
        ((PreviewPhotosActivity) activity).sendBroadcast(intent);
      }
    }
  }
}
