/*
 * Checks the editor's photo picker against a fake media store: only images are listed, newest
 * first, and tapping one starts the editor on it. It reuses waitFor and tapRow from
 * EditImageActivityTest to wait for the adapter, which is set asynchronously, and to click a row
 * once it is bound.
 */
package com.example.eaglegallery.ui.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.example.eaglegallery.FakeMediaStore;
import com.example.eaglegallery.R;
import com.example.eaglegallery.ads.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import app.gallery.adapters.MediaAdapter3;
import model.MediaItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PhotoEditorActivityTest {

    @Test
    public void listsTheDeviceImagesNewestFirstAndATapOpensTheEditor() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        File older = new File(Environment.getExternalStorageDirectory(), "DCIM/older.jpg");
        File newer = new File(Environment.getExternalStorageDirectory(), "Pictures/newer.jpg");
        store.add(older, "image/jpeg", 1000);
        store.add(newer, "image/jpeg", 2000);
        // The video has the newest date, 3000, yet must not appear; only the two images are
        // counted.
        store.add(new File(Environment.getExternalStorageDirectory(), "DCIM/clip.mp4"), "video/mp4", 3000);

        PhotoEditorActivity activity = Robolectric.buildActivity(PhotoEditorActivity.class).setup().visible().get();
        RecyclerView grid = activity.findViewById(R.id.editRecyclerView);
        EditImageActivityTest.waitFor(() -> grid.getAdapter() != null);
        MediaAdapter3 adapter = (MediaAdapter3) grid.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // Date 2000 is later than 1000, so newer is row 0 and older is row 1.
        assertEquals(newer.getAbsolutePath(), ((MediaItem) adapter.items.get(0)).path);
        assertEquals(older.getAbsolutePath(), ((MediaItem) adapter.items.get(1)).path);

        EditImageActivityTest.tapRow(grid, 1, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(older.getAbsolutePath(), next.getStringExtra("path"));
        // Both extras carry the same path, the same pair that openEditor in EditImageActivityTest
        // sends.
        assertEquals(older.getAbsolutePath(), next.getStringExtra("SELECTED_PHOTOS"));
    }
}
