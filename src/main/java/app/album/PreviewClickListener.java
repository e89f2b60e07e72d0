/*
 * Click listener for the photo preview screen, where mode picks the action: go back, hand the
 * current path to B_2.W, open the editor, delete the current item, show the overflow menu, or
 * dismiss the pending delete dialog. Each item action uses the element of photos at the view
 * pager's current position. The delete action either hands a one-item list to FileMoveController
 * or shows a confirmation dialog stored in pendingAction, which the mode 5 listener later
 * dismisses.
 */
package app.album;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.eaglegallery.ui.activities.home.EditImageActivity;
import com.example.eaglegallery.ui.activities.home.PreviewPhotosActivity;
import com.google.android.gms.internal.play_billing.B_2;

import java.util.ArrayList;

import dialogs.LoadingDialog;
import model.MediaItem;
import app.gallery.adapters.ActionClickListener;
import app.ads2.DialogDismissListener;
import app.storage.FileMoveController;

public final class PreviewClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 select specific actions; any other value runs the default branch, which
     * dismisses pendingAction.
     */
    public final int mode;
    public final PreviewPhotosActivity activity;

    public PreviewClickListener(PreviewPhotosActivity previewPhotosActivity, int i) {
        this.mode = i;
        this.activity = previewPhotosActivity;
    }

    @Override
    public final void onClick(View view) {
        PreviewPhotosActivity previewPhotosActivity = this.activity;
        switch (this.mode) {
            case 0:
                previewPhotosActivity.onBackPressed();
                return;
            case 1:
                B_2.W(previewPhotosActivity, ((MediaItem) previewPhotosActivity.photos.get(previewPhotosActivity.viewPager.getCurrentItem())).path);
                return;
            case 2:
                // Only items whose MIME type contains "image" open the editor; other items, such
                // as videos, ignore the click. The path is sent under both the "path" and
                // "SELECTED_PHOTOS" extras.
                if (((MediaItem) previewPhotosActivity.photos.get(previewPhotosActivity.viewPager.getCurrentItem())).mimeType.contains("image")) {
                    Intent intent = new Intent(previewPhotosActivity.getApplicationContext(), EditImageActivity.class);
                    intent.putExtra("path", ((MediaItem) previewPhotosActivity.photos.get(previewPhotosActivity.viewPager.getCurrentItem())).path);
                    intent.putExtra("SELECTED_PHOTOS", ((MediaItem) previewPhotosActivity.photos.get(previewPhotosActivity.viewPager.getCurrentItem())).path);
                    previewPhotosActivity.startActivity(intent);
                    return;
                }
                return;
            case 3:
                try {
                    if (Build.VERSION.SDK_INT >= 30) {
                        // On API 30 and above the position is recorded first. A new MediaItem with
                        // only path and uri is handed to FileMoveController, which is kept in
                        // resultHandler on the activity.
                        previewPhotosActivity.currentPosition = previewPhotosActivity.viewPager.getCurrentItem();
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.path = ((MediaItem) previewPhotosActivity.photos.get(previewPhotosActivity.viewPager.getCurrentItem())).path;
                        mediaItem.uri = ((MediaItem) previewPhotosActivity.photos.get(previewPhotosActivity.viewPager.getCurrentItem())).uri;
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(mediaItem);
                        (previewPhotosActivity.resultHandler = new FileMoveController(previewPhotosActivity, arrayList, previewPhotosActivity)).moveAllToBin();
                    } else {
                        // Below API 30 a confirmation dialog is shown instead. Cancel dismisses it
                        // through this class's default branch, and confirm goes to
                        // ActionClickListener with the position and path captured now.
                        int currentItem = previewPhotosActivity.viewPager.getCurrentItem();
                        String path = ((MediaItem) previewPhotosActivity.photos.get(previewPhotosActivity.viewPager.getCurrentItem())).path;
                        (previewPhotosActivity.pendingAction = new LoadingDialog(previewPhotosActivity)).setContentView(2131558475);
                        View cancelView = (TextView) previewPhotosActivity.pendingAction.findViewById(2131362081);
                        View confirmView = (TextView) previewPhotosActivity.pendingAction.findViewById(2131362182);
                        cancelView.setOnClickListener(new PreviewClickListener(previewPhotosActivity, 5));
                        confirmView.setOnClickListener(new ActionClickListener(currentItem, 2, previewPhotosActivity, path));
                        previewPhotosActivity.pendingAction.show();
                    }
                } catch (IndexOutOfBoundsException e) {
                }
                return;
            case 4:
                Dialog dialog = new Dialog(previewPhotosActivity, android.R.style.Theme_Translucent_NoTitleBar);
                // Feature 1 is Window.FEATURE_NO_TITLE.
                dialog.requestWindowFeature(1);
                Window window = dialog.getWindow();
                // Show the menu in the top-right corner
                window.setGravity(53);
                // -2 is WRAP_CONTENT for both width and height, so the menu sizes to its content.
                window.setLayout(-2, -2);
                dialog.setTitle(null);
                dialog.setContentView(2131558602);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                View closeView = (ImageView) dialog.findViewById(2131362540);
                View detailsView = (TextView) dialog.findViewById(2131361998);
                View setAsView = (TextView) dialog.findViewById(2131361999);
                // The close icon dismisses the menu, and the two text entries run
                // PreviewDialogClickListener modes 0 (details) and 1 (set as).
                closeView.setOnClickListener(new DialogDismissListener(dialog, 8));
                detailsView.setOnClickListener(new PreviewDialogClickListener(previewPhotosActivity, dialog, 0));
                setAsView.setOnClickListener(new PreviewDialogClickListener(previewPhotosActivity, dialog, 1));
                dialog.show();
                return;
            default:
                // This assumes the mode 3 path below API 30 has already set pendingAction.
                previewPhotosActivity.pendingAction.dismiss();
                return;
        }
    }
}
