/*
 * Drives the bin's full-screen preview, using RecycleBinActivityTest's setup and file helpers. A
 * tap on a bin item starts the preview at that item. Delete removes the shown file and its list
 * entry, and restore moves the shown file back to its origin folder, updates the bin list and
 * closes the preview.
 */
package com.example.eaglegallery.ui.activities.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.example.eaglegallery.FakeMediaStore;
import com.example.eaglegallery.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class PreviewRecycleBinTest {
    /**
     * An instance is kept so that its setUp and its bin and origin fields are shared with this
     * test.
     */
    final RecycleBinActivityTest bin = new RecycleBinActivityTest();

    @Before
    public void setUp() {
        bin.setUp();
    }

    /** Taps the bin's item at position and starts the preview the tap asks for. */
    PreviewRecycleBin preview(RecycleBinActivity activity, int position) {
        // The tap only records an intent, so the preview is built from it by hand.
        FakeMediaStore.cell(activity.recyclerView, position).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewRecycleBin.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(PreviewRecycleBin.class, started).setup().get();
    }

    @Test
    public void deleteAndRestoreActOnTheItemShown() throws IOException {
        File first = RecycleBinActivityTest.binned(bin.bin, "first.jpg", 3, bin.origin);
        File second = RecycleBinActivityTest.binned(bin.bin, "second.jpg", 2, bin.origin);
        File third = RecycleBinActivityTest.binned(bin.bin, "third.jpg", 1, bin.origin);
        RecycleBinActivity activity = RecycleBinActivityTest.open();

        // Position 1 is second.jpg, as the delete that follows shows, and the preview opens on the
        // same index.
        PreviewRecycleBin preview = preview(activity, 1);
        assertEquals(1, preview.viewPager.getCurrentItem());
        preview.findViewById(R.id.imageDelete).performClick();
        assertFalse(second.exists());
        // The preview's list drops the deleted entry, leaving two.
        assertEquals(2, preview.mediaList.size());

        // After the deletion, index 0 is still first.jpg.
        preview.viewPager.setCurrentItem(0, false);
        preview.findViewById(R.id.imageRestore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(bin.origin, "first.jpg").exists());
        assertFalse(first.exists());
        assertTrue(third.exists());
        // The bin screen behind it now lists one item: one file was deleted and one was restored.
        assertEquals(1, activity.getItems().size());
        assertTrue(preview.isFinishing());
    }
}
