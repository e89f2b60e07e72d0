package helpers;

import android.database.Cursor;
import android.provider.MediaStore;

import com.example.eaglegallery.ui.activities.vault.PickMediaActivity;

import java.util.ArrayList;

import model.MediaItem;

/**
 * Reads the device's images from MediaStore, newest first, for the vault's picker.
 */
public final class ActivityHelper {
    public static ArrayList<MediaItem> process(PickMediaActivity activity) {
        ArrayList<MediaItem> items = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME};
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return items;
        }
        try {
            while (cursor.moveToNext()) {
                MediaItem item = new MediaItem();
                item.path = cursor.getString(0);
                item.name = cursor.getString(1);
                item.type = "image";
                items.add(item);
            }
        } finally {
            cursor.close();
        }
        return items;
    }
}
