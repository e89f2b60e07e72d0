/*
 * Handles a click on a WhatsApp preview screen, with the action fixed at construction: go back,
 * send the current item to WhatsApp, or save it and, once it is saved, open a system share
 * chooser. It reads the activity's imageUris, imageFiles, currentPosition, saveDirectory and
 * currentFileName. When imageUris holds anything the item comes from it, otherwise from
 * imageFiles, and currentPosition must index into that list. Videos are told apart from images
 * only by an ".mp4" fragment in the path or name, and that check is case-sensitive.
 */
package app.gallery.share;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.example.eaglegallery.ui.activities.home.whatsapp.activities.WhatsAppPreviewActivity;

import app.storage.WhatsAppShare;

import colorwheel.ColorWheelRenderer;

import java.io.File;
import java.net.URISyntaxException;

public final class PreviewActionListener implements View.OnClickListener {
  public final WhatsAppPreviewActivity activity;
  public final int                    action;     // 0 = back, 1 = share to WhatsApp, other = share if saved, else save

  public PreviewActionListener(WhatsAppPreviewActivity activity, int action) {
    this.activity = activity;
    this.action = action;
  }

  @Override
  public void onClick(View v) {
    switch (action) {
      case 0 -> activity.onBackPressed();
      case 1 -> {
        if (activity.imageUris.size() > 0) {
          try {
            // The resolved file path only decides video versus image; the URI string itself is
            // what gets shared, tagged "uri".
            String fileType = ColorWheelRenderer.getPath(activity, activity.imageUris.get(activity.currentPosition));
            boolean isVideo = fileType.endsWith(".mp4");
            WhatsAppShare.shareToWhatsApp(activity, activity.imageUris.get(activity.currentPosition)
                .toString(), isVideo, "uri");
          } catch (URISyntaxException e) {
            e.printStackTrace();
          }
        } else {
          // Here the File's path string is sent, tagged "file", and video is detected with
          // contains rather than endsWith.
          WhatsAppShare.shareToWhatsApp(activity, activity.imageFiles.get(activity.currentPosition)
              .toString(), activity.imageFiles.get(activity.currentPosition)
              .getName()
              .contains(".mp4"), "file");
        }
      }
      default -> {
        // The directory and name are joined with no separator, so saveDirectory must already end
        // with one. A missing file means the item is saved instead of shared on this click.
        File file = new File(activity.saveDirectory + activity.currentFileName);
        if (!file.exists()) {
          try {
            activity.saveImage();
          } catch (URISyntaxException e) {
            e.printStackTrace();
          }
        } else {
          if (activity.imageUris.size() > 0) {
            // Starts empty so that a failed path lookup falls through to the image branch below.
            String fileFormat = "";
            try {
              fileFormat = new File(ColorWheelRenderer.getPath(activity, activity.imageUris.get(activity.currentPosition))).getName();
            } catch (URISyntaxException e) {
              e.printStackTrace();
            }
            if (fileFormat.contains(".mp4")) {
              Uri uri = activity.imageUris.get(activity.currentPosition);
              Intent intent = new Intent(Intent.ACTION_SEND);
              intent.setType("video/mp4");
              intent.putExtra(Intent.EXTRA_STREAM, uri);
              // Lets the chosen app read the content URI without holding a storage permission
              // itself.
              intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
              try {
                activity.startActivity(Intent.createChooser(intent, "Share Video using"));
              } catch (ActivityNotFoundException e) {
                // Only an ActivityNotFoundException is caught here; other failures propagate.
                Toast.makeText(activity, "No application found to open this file.", Toast.LENGTH_LONG).show();
              }
            } else {
              Uri uri = activity.imageUris.get(activity.currentPosition);
              // Images are sent with a store link to this app, built from its package name, as
              // extra text.
              String text = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
              try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");
                activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(2131886462)));
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          } else {
            if (activity.imageFiles.get(activity.currentPosition).getName().contains(".mp4")) {
              String path = activity.imageFiles.get(activity.currentPosition).getPath();
              // FileProvider turns the raw path into a content URI that other apps can open. The
              // authority must match a provider the app declares, or getUriForFile throws
              // IllegalArgumentException.
              Uri uri = FileProvider.getUriForFile(activity, "com.eaglebrain.gallery.picture.video.album.galeria.provider", new File(path));
              Intent intent = new Intent(Intent.ACTION_SEND);
              intent.setType("video/mp4");
              intent.putExtra(Intent.EXTRA_STREAM, uri);
              intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
              try {
                activity.startActivity(Intent.createChooser(intent, "Share Video using"));
              } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "No application found to open this file.", Toast.LENGTH_LONG).show();
              }
            } else {
              String path = activity.imageFiles.get(activity.currentPosition).getPath();
              String text = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
              try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                intent.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(activity, "com.eaglebrain.gallery.picture.video.album.galeria.provider", new File(path)));
                intent.setType("image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(2131886462)));
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          }
        }
      }
    }
  }
}
