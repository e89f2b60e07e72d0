package com.example.eaglegallery;

import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * The device's MediaStore for tests: the "files" table in an in-memory database, queried with the
 * app's own selections and sort orders. Item Uris (".../media/5") select their row; the delete
 * request answers with a PendingIntent, as the system's does.
 */
public class FakeMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    /** The MediaStore bucket id of a folder (the test's own numbering). */
    public static String bucketOf(File folder) {
        return String.valueOf(folder.getPath().hashCode());
    }

    /** Registers the provider under the MediaStore authority. */
    public static FakeMediaStore install() {
        forgetFileProviderRoots();
        emptyBin();
        return Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /** StoragePaths fixes the bin once per run, so every test starts with it empty. */
    public static void emptyBin() {
        File[] binned = new File(app.storage.StoragePaths.recyclerBin).listFiles();
        for (File f : binned != null ? binned : new File[0]) f.delete();
    }

    /** FileProvider keeps each authority's roots for the process; every test has new app folders. */
    public static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A file of the device's shared storage. */
    public static File storage(String relative) {
        return new File(Environment.getExternalStorageDirectory(), relative);
    }

    /** Seconds since the epoch, the given days before now. */
    public static long daysAgo(double days) {
        return (long) (System.currentTimeMillis() / 1000 - days * 86400);
    }

    /** Runs the main looper until the condition holds (the app loads media on background threads). */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
        if (!done.getAsBoolean()) throw new AssertionError("the app did not finish loading");
    }

    /** The list's cell at position, bound by the list's own adapter, as the user sees it. */
    @SuppressWarnings("unchecked")
    public static View cell(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Hands the activity a result for requestCode, as the system does after a delete request. */
    public static void deliverResult(android.app.Activity activity, int requestCode, int resultCode) throws Exception {
        java.lang.reflect.Method method = android.app.Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        method.setAccessible(true);
        method.invoke(activity, requestCode, resultCode, null);
    }

    /** Writes a small file at path and adds its row, added at the given time (seconds). */
    public long add(File file, String mime, long dateAdded) throws IOException {
        return add(file, mime, dateAdded, 8);
    }

    /** Writes a file of size bytes, dated dateAdded (seconds), and adds its row. */
    public long add(File file, String mime, long dateAdded, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(dateAdded * 1000);
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", file.getName());
        values.put("_size", file.length());
        values.put("date_added", dateAdded);
        values.put("date_modified", dateAdded);
        values.put("mime_type", mime);
        values.put("media_type", mime.startsWith("video") ? 3 : 1);
        values.put("bucket_id", bucketOf(file.getParentFile()));
        values.put("bucket_display_name", file.getParentFile().getName());
        return db.insert("files", null, values);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " _size INTEGER, date_added INTEGER, date_modified INTEGER, mime_type TEXT, media_type INTEGER,"
                + " bucket_id TEXT, bucket_display_name TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        String where = selection == null ? "1" : "(" + selection + ")";
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) where += " AND _id = " + last;
        if (uri.getPath().contains("/images/")) where += " AND media_type = 1";
        if (uri.getPath().contains("/video/")) where += " AND media_type = 3";
        return db.query("files", projection, where, args, null, null, sort);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Context context = getContext();
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(context, 0,
                new Intent(method), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
