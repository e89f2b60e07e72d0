/*
 * Coroutine body that lists the photos and videos in the activity's current bucket, newest
 * modification first, and returns them as a list of media items. A caller invokes it with a scope
 * and a continuation. invoke builds a fresh copy through create, bound to the same activity, then
 * runs invokeSuspend. invokeSuspend does the whole query in one pass without suspending. The only
 * shared state is the activity, which supplies the bucketId and the content resolver.
 */
package app.album;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.example.eaglegallery.ui.activities.home.AlbumPhotosActivity;
import com.google.android.gms.internal.play_billing.B_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.ArrayList;

import model.MediaItem;

/**
 * Loads the existing images and videos of the album's bucket from the MediaStore.
 **/

public final class AlbumMediaLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AlbumPhotosActivity activity;

    public AlbumMediaLoader(AlbumPhotosActivity albumPhotosActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = albumPhotosActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AlbumMediaLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AlbumMediaLoader) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        B_2.Y(result);

        String[] args = new String[1];
        args[0] = this.activity.bucketId;
        ArrayList data = new ArrayList();
        // The bucket id goes in as a bound selection argument rather than being placed in the SQL
        // text, and date_modified DESC puts the newest rows first. A null or empty cursor skips
        // the loop and leaves the list empty.
        Cursor cursor = this.activity.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{"_data", "_display_name", "_size", "date_added", "date_modified", "mime_type", "media_type", "_id"}, "bucket_id =?", args, "date_modified DESC");
        if (cursor != null && cursor.getCount() > 0) {
            try {
                Uri uri;
                String mediaId;
                cursor.moveToFirst();

                do {
                    int mediaTypeColumnIndex = cursor.getInt(cursor.getColumnIndexOrThrow("media_type"));
                    // These are the standard MediaStore media types: 1 is an image and 3 is a
                    // video. Any other row is dropped.
                    if (mediaTypeColumnIndex == 1 || mediaTypeColumnIndex == 3) {
                        MediaItem galleryMedia = new MediaItem();
                        String stringName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));

                        galleryMedia.name = stringName;
                        galleryMedia.path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        galleryMedia.dateAdded = cursor.getString(cursor.getColumnIndexOrThrow("date_added"));
                        // The size comes from the file on disk, not from the _size column.
                        // File.length() gives 0 for a missing file.
                        galleryMedia.size = new File(cursor.getString(cursor.getColumnIndexOrThrow("_data"))).length();
                        if (mediaTypeColumnIndex == 1) {
                            galleryMedia.type = "image";
                        } else {
                            galleryMedia.type = "video";
                        }
                        String mime = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                        // When the provider has no MIME type, the coarse type "image" or "video"
                        // is used instead.
                        galleryMedia.mimeType = mime != null ? mime : galleryMedia.type;
                        galleryMedia.selected = false;

                        int col_id = cursor.getInt(cursor.getColumnIndex("_id"));
                        if (galleryMedia.type.contains("image")) {
                            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            mediaId = String.valueOf(col_id);
                        } else {
                            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            mediaId = String.valueOf(col_id);
                        }
                        // Builds the item URI from the matching collection plus the row id. For
                        // example, image id 42 becomes the images collection URI with /42
                        // appended.
                        galleryMedia.uri = Uri.withAppendedPath(uri, mediaId);
                        // Rows whose file no longer exists on disk are left out.
                        if (new File(cursor.getString(cursor.getColumnIndexOrThrow("_data"))).exists()) {
                            data.add(galleryMedia);
                        }
                    }
                } while (cursor.moveToNext());
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;
    }
}
