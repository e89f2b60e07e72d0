package com.example.eaglegallery.ui.activities.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class CleanerListActivityTest {
    /** MediaStore with the images and videos the test made. */
    public static final class Media extends ContentProvider {
        final List<File> images = new ArrayList<>();
        final List<File> videos = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File file : uri.getPath().contains("video") ? videos : images) {
                cursor.addRow(new Object[]{file.getPath(), file.getName(), file.lastModified() / 1000});
            }
            return cursor;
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

    Media media = new Media();

    @Before
    public void setUp() {
        MainActivity.isSelectionMode = false;
        media.onCreate();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
    }

    static File file(String folder, String name) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), name.getBytes());
        return file;
    }

    static CleanerListActivity open(String direction) throws InterruptedException {
        Intent intent = new Intent().putExtra("direction", direction);
        CleanerListActivity activity = Robolectric.buildActivity(CleanerListActivity.class, intent).setup().get();
        for (int i = 0; i < 500 && activity.getMediaAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecycleBinActivityTest.layOut(activity.recyclerView);
        return activity;
    }

    @Test
    public void screenshotsListsOnlyScreenshotsAndDeleteTakesTheSelectedAway() throws Exception {
        File shot1 = file("Pictures/Screenshots", "Screenshot_1.png");
        File shot2 = file("Pictures/Screenshots", "Screenshot_2.png");
        File photo = file("DCIM/Camera", "IMG_1.jpg");
        media.images.add(shot1);
        media.images.add(shot2);
        media.images.add(photo);

        CleanerListActivity activity = open("Screenshots");
        assertEquals("Screenshots", ((TextView) activity.findViewById(R.id.toolbarTitle)).getText().toString());
        assertEquals(2, activity.getMediaAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            assertTrue(activity.getMediaItems().get(i).path.contains("Screenshots"));
        }

        int position = activity.getMediaItems().get(0).path.equals(shot1.getPath()) ? 0 : 1;
        activity.recyclerView.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        activity.findViewById(R.id.delete).performClick();
        assertTrue(new File(StoragePaths.recyclerBin, "Screenshot_1.png").exists());

        // The user allows the system's delete request; the system deletes the original.
        shot1.delete();
        media.images.remove(shot1);
        activity.onActivityResult(199, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.getMediaItems().size());
        assertEquals(shot2.getPath(), activity.getMediaItems().get(0).path);
        assertFalse(activity.selectedLayout.isShown());
    }
}
