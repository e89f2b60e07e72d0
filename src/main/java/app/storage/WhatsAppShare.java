/*
 * Sends one image or video to a single messaging-app package through ACTION_SEND, with the app's
 * store listing link as the text. When mode is "uri" the path is parsed as a Uri; otherwise
 * FileProvider turns the file into a content Uri under a fixed authority. If no activity handles
 * the intent, a centered toast is shown. An IllegalArgumentException, e.g. from FileProvider for a
 * path outside its configured roots, ends the call silently.
 */
package app.storage;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.example.eaglegallery.ui.activities.home.whatsapp.activities.WhatsAppPreviewActivity;

import java.io.File;

public abstract class WhatsAppShare {
    public static final int defaultMode = 0;

    static {
        // Builds a File at class load and discards it, so nothing is created on disk.
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "//EagleGallery/WhatsAppStatus").getAbsolutePath());
    }

    public static void shareToWhatsApp(WhatsAppPreviewActivity activity, String path, boolean isVideo, String mode) {
        try {

            String appUrl = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            Intent musicIntent = new Intent();
            musicIntent.setAction("android.intent.action.SEND");
            musicIntent.setPackage("com.whatsapp");
            musicIntent.putExtra("android.intent.extra.TEXT", appUrl);
            Uri streamUri;
            if (mode.equals("uri")) {
                streamUri = Uri.parse(path);
            } else {
                streamUri = FileProvider.getUriForFile(activity, "com.eaglebrain.gallery.picture.video.album.galeria.provider", new File(path));
            }
            musicIntent.putExtra("android.intent.extra.STREAM", streamUri);
            musicIntent.setType(isVideo ? "video/*" : "image/*");
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiver read the streamed
            // Uri.
            musicIntent.addFlags(1);
            try {
                activity.startActivity(musicIntent);
            } catch (Exception ex) {
                Toast toast = Toast.makeText(activity, "WhatsApp not installed.", Toast.LENGTH_SHORT);
                // Gravity 17 is Gravity.CENTER.
                toast.setGravity(17, 0, 0);
                toast.show();
            }
        } catch (IllegalArgumentException e) {
        }
    }
}
