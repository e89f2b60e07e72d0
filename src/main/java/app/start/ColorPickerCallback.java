/*
 * Dialog click listener whose behaviour on a click is chosen by the action code given at
 * construction.
 */
package app.start;

import android.content.DialogInterface;

import com.example.eaglegallery.ui.activities.BgChangerActivity;
import com.example.eaglegallery.ui.activities.MainActivity;
import com.example.eaglegallery.ui.activities.home.AlbumPhotosActivity;
import com.example.eaglegallery.ui.activities.home.EditImageActivity;

public final class ColorPickerCallback implements DialogInterface.OnClickListener {
    public final int action; // 0 = BgChanger, 1 = MainActivity, 2 = AlbumPhotos, other = EditImage

    public ColorPickerCallback(int action) {
        super();
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Cases 0 to 2 only read a static field of the matching activity and leave the dialog
        // open; any other code also dismisses the dialog.
        switch (action) {
            case 0: {
                int selectionIndex = BgChangerActivity.DEFAULT_SELECTION_INDEX;
                break;
            }
            case 1: {
                boolean selectionMode = MainActivity.isSelectionMode;
                break;
            }
            case 2: {
                String refreshFlag = AlbumPhotosActivity.refreshFlag;
                break;
            }
            default: {
                int selectedIndex = EditImageActivity.selectedIndex;
                // dismiss acts on the DialogInterface passed to onClick, so this closes whichever
                // dialog the listener is attached to.
                dialogInterface.dismiss();
                break;
            }
        }
    }
}
