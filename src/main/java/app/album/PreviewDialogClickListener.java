/*
 * Handles the two overflow menu entries of the photo preview. Mode 0 fills and shows a details
 * dialog with the current photo's name, path, size, modification date, pixel size and EXIF
 * orientation. Every other mode offers the photo to other apps through an ATTACH_DATA chooser
 * titled "Use as", using a FileProvider Uri. Both paths dismiss the menu dialog afterwards.
 */
package app.album;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.example.eaglegallery.ui.activities.home.PreviewPhotosActivity;

import java.io.File;
import java.util.Date;

import model.MediaItem;
import dialogs.AlertDialogHolder;
import app.gallery.adapters.DelegatingClickListener;

public final class PreviewDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final PreviewPhotosActivity activity;
    public final Dialog dialog;

    public PreviewDialogClickListener(PreviewPhotosActivity previewPhotosActivity, Dialog dialog, int i) {
        this.mode = i;
        this.activity = previewPhotosActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        PreviewPhotosActivity previewPhotosActivity = this.activity;
        switch (this.mode) {
            case 0:
                String path = ((MediaItem) previewPhotosActivity.photos.get(previewPhotosActivity.viewPager.getCurrentItem())).path;
                // The holder keeps the detail views and, later, the created dialog, so the close
                // listener can reach them.
                AlertDialogHolder holder = new AlertDialogHolder(1);
                LayoutInflater layoutInflater = (LayoutInflater) previewPhotosActivity.getSystemService("layout_inflater");
                String orientation = null;
                View detailsView = layoutInflater.inflate(2131558525, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(previewPhotosActivity).setView(detailsView);
                holder.nameText = (TextView) detailsView.findViewById(2131362951);
                holder.sizeText = (TextView) detailsView.findViewById(2131362961);
                holder.dateText = (TextView) detailsView.findViewById(2131362945);
                holder.resolutionText = (TextView) detailsView.findViewById(2131362957);
                holder.pathText = (TextView) detailsView.findViewById(2131362954);
                holder.orientationText = (TextView) detailsView.findViewById(2131362953);
                holder.closeButton = (ImageView) detailsView.findViewById(2131361980);
                File file = new File(path);
                // File.lastModified returns 0 for a missing file, so the date then shows the
                // epoch.
                Date date = new Date(file.lastModified());
                try {
                    ((TextView) holder.nameText).setText(file.getName());
                    ((TextView) holder.pathText).setText(path);
                    ((TextView) holder.sizeText).setText(AlertDialogHolder.formatSize(file.length()));
                    ((TextView) holder.dateText).setText(date.toString());
                    TextView resolutionText = (TextView) holder.resolutionText;
                    String resolution = "undefined";
                    try {
                        // The whole image is decoded just to read its size. decodeFile returns
                        // null for unreadable files, and the resulting NullPointerException leaves
                        // "undefined". A readable file shows, for example, "4000⨯3000".
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        resolution = bitmap.getWidth() + "\u2a2f" + bitmap.getHeight();
                    } catch (NullPointerException e) {
                    }
                    resolutionText.setText(resolution);
                    TextView orientationText = (TextView) holder.orientationText;
                    try {
                        int attributeInt = new ExifInterface(path).getAttributeInt("Orientation", 1);
                        // Tag values map as 0 to "undefine", 3 to "180 Degree", 6 to "90 Degree"
                        // and 8 to "270 Degree". Any other value, including the default 1, leaves
                        // orientation null, so the field shows empty.
                        if (attributeInt == 0) {
                            orientation = "undefine";
                        } else if (attributeInt == 3) {
                            orientation = "180 Degree";
                        } else if (attributeInt == 6) {
                            orientation = "90 Degree";
                        } else if (attributeInt == 8) {
                            orientation = "270 Degree";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    orientationText.setText(orientation);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                ((ImageView) holder.closeButton).setOnClickListener(new DelegatingClickListener(holder, 3));
                Dialog alertDialog = builder.create();
                holder.dialog = alertDialog;
                alertDialog.show();
                ((AlertDialog) holder.dialog).getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.dismiss();
                return;
            default:
                String filePath = ((MediaItem) previewPhotosActivity.photos.get(previewPhotosActivity.viewPager.getCurrentItem())).path;
                // The authority must match a FileProvider declared for the app, and getUriForFile
                // throws IllegalArgumentException for paths outside its configured roots.
                Uri uri = FileProvider.getUriForFile(previewPhotosActivity, "com.eaglebrain.gallery.picture.video.album.galeria.provider", new File(filePath));
                if (uri != null) {
                    Intent intent = new Intent("android.intent.action.ATTACH_DATA");
                    // The MIME type is resolved from the content Uri so receiving apps can filter
                    // by it.
                    intent.setDataAndType(uri, previewPhotosActivity.getContentResolver().getType(uri));
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the
                    // provider Uri.
                    intent.setFlags(1);
                    previewPhotosActivity.startActivity(Intent.createChooser(intent, "Use as"));
                }
                dialog.dismiss();
                return;
        }
    }
}
