package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.example.eaglegallery.ui.activities.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;

import model.MediaItem;

/**
 * The app's MediaStore queries and the list handed from one screen to the next.
 */
public final class AppUtils {
    private static final String MEDIA_ONLY = "media_type IN (1,3)";

    private AppUtils() {
    }

    /**
     * Hands a list to the screen about to open; AlbumPhotosActivity and PreviewPhotosActivity
     * read it from MainActivity.cachedItems.
     */
    @SuppressWarnings("unchecked")
    public static void setImageList(ArrayList<?> list) {
        // The cast is unchecked. A list holding anything other than MediaItem fails only later,
        // when an element is read as a MediaItem.
        MainActivity.Companion.setCachedItems((ArrayList<MediaItem>) list);
    }

    /** Ten random letters and digits, a folder name. */
    public static String randomAlphanumeric() {
        // 62 symbols, so each of the 10 positions has 62 choices.
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /**
     * One item per MediaStore bucket that holds images or videos: id is the bucket id, name the
     * folder name, path the newest file (the cover) and parent its folder.
     */
    public static ArrayList<MediaItem> queryDistinctBuckets(Context context) {
        ArrayList<MediaItem> albums = new ArrayList<>();
        HashSet<String> seen = new HashSet<>();
        // queryMedia returns newest first, so the first item seen for each bucket is its newest
        // file and becomes the cover.
        for (MediaItem item : queryMedia(context, MEDIA_ONLY, null)) {
            // Items without a bucket id are left out. seen.add returns false for a bucket already
            // taken.
            if (item.id != null && seen.add(item.id)) {
                MediaItem album = new MediaItem();
                album.id = item.id;
                album.name = new File(item.parent).getName();
                album.path = item.path;
                album.parent = item.parent;
                album.type = item.type;
                album.mimeType = item.mimeType;
                albums.add(album);
            }
        }
        return albums;
    }

    /** Every image on the device, newest first. */
    public static ArrayList<MediaItem> queryImages(Context context) {
        return queryMedia(context, "media_type = 1", null);
    }

    /**
     * Images (media_type 1) and videos (3) of MediaStore.Files that match the selection, newest
     * first, whose files exist.
     */
    public static ArrayList<MediaItem> queryMedia(Context context, String selection, String[] args) {
        ArrayList<MediaItem> list = new ArrayList<>();
        // The caller's selection is wrapped in brackets so an OR inside it cannot escape the media
        // filter: "a OR b" becomes "(a OR b) AND media_type IN (1,3)".
        String where = selection == null ? MEDIA_ONLY : "(" + selection + ") AND " + MEDIA_ONLY;
        Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{"_id", "_data", "_display_name", "_size", "date_added", "date_modified",
                        "mime_type", "media_type", "bucket_id"},
                where, args, "date_added DESC");
        // A null cursor yields an empty list rather than an error.
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                // Rows with no path or with a file that no longer exists are skipped.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                boolean video = cursor.getInt(cursor.getColumnIndexOrThrow("media_type")) == 3;
                MediaItem item = new MediaItem();
                item.path = path;
                item.name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                if (item.name == null) {
                    item.name = new File(path).getName();
                }
                item.type = video ? "video" : "image";
                String mime = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                // With no MIME type, the type text "image" or "video" stands in.
                item.mimeType = mime != null ? mime : item.type;
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                Uri base = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                // The Uri is built on the Images or Video collection by row id, matching the
                // item's type.
                item.uri = Uri.withAppendedPath(base, String.valueOf(id));
                item.parent = new File(path).getParent();
                item.id = cursor.getString(cursor.getColumnIndexOrThrow("bucket_id"));
                item.dateAdded = cursor.getString(cursor.getColumnIndexOrThrow("date_added"));
                item.modified = cursor.getString(cursor.getColumnIndexOrThrow("date_modified"));
                // size is read from the file on disk, not from the _size column.
                item.size = new File(path).length();
                list.add(item);
            }
        } finally {
            // The cursor is closed even when a column lookup throws.
            cursor.close();
        }
        return list;
    }

    /**
     * Reports an ads SDK event with its parameters to the SDK's reporter. The ads SDK is a
     * stand-in here, so the event is only logged.
     */
    public static void postEvent(Object reporter, Object config, String event, android.util.Pair... params) {
        // Only the event name reaches the log; reporter, config and params are not read.
        android.util.Log.d("Ads", "event " + event);
    }
}
