package com.example.eaglegallery.ui.activities.vault;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PickMediaActivityTest {
    /** MediaStore holding the images the test made. */
    public static final class Images extends ContentProvider {
        final File[] files;

        Images(File... files) {
            this.files = files;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File file : files) {
                cursor.addRow(new Object[]{file.getPath(), file.getName()});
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

    static Images register(File... files) {
        Images images = new Images(files);
        images.onCreate();
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, images);
        return images;
    }

    static PickMediaActivity open(Intent intent) throws InterruptedException {
        MainActivity.isSelectionMode = false;
        PickMediaActivity pick = Robolectric.buildActivity(PickMediaActivity.class, intent).setup().get();
        VaultActivityTest.waitFor(() -> pick.recyclerView.getAdapter() != null);
        pick.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pick.recyclerView.layout(0, 0, 1080, 1920);
        return pick;
    }

    /** Ticks every listed image, then taps Import; returns the result the screen finishes with. */
    static Intent pickAll(PickMediaActivity pick) {
        int count = pick.recyclerView.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            pick.recyclerView.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        assertEquals(String.valueOf(count), pick.tvSelected.getText().toString());
        pick.txtImport.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        return shadowOf(pick).getResultIntent();
    }

    @Test
    public void listsTheDeviceImagesAndReturnsThePickedPaths() throws Exception {
        File first = VaultActivityTest.png("first.png", 0xFFE53935);
        File second = VaultActivityTest.png("second.png", 0xFF1E88E5);
        register(first, second);

        PickMediaActivity pick = open(new Intent());
        assertEquals(2, pick.recyclerView.getAdapter().getItemCount());
        pick.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("1", pick.tvSelected.getText().toString());
        assertEquals(View.VISIBLE, pick.selectedLayout.getVisibility());
        pick.txtImport.performClick();

        ArrayList<String> picked = shadowOf(pick).getResultIntent().getStringArrayListExtra("selectedImages");
        assertEquals(1, picked.size());
        assertEquals(second.getPath(), picked.get(0));
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
    }
}
