package app.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

import model.MediaItem;

/**
 * Shared helpers of the app's screens.
 */
public final class AppUtils {

    /**
     * Every image of the device's MediaStore whose file exists, newest first (the photo editor's
     * picker grid).
     */
    public static ArrayList<MediaItem> queryImages(Context context) {
        ArrayList<MediaItem> images = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_data", "_display_name", "date_added", "_id"}, null, null, "date_added DESC");
        if (cursor == null) {
            return images;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            if (path == null || !new File(path).exists()) {
                continue;
            }
            MediaItem item = new MediaItem();
            item.path = path;
            item.name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
            item.dateAdded = cursor.getString(cursor.getColumnIndexOrThrow("date_added"));
            item.type = "image";
            item.uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
            images.add(item);
        }
        cursor.close();
        return images;
    }
}
