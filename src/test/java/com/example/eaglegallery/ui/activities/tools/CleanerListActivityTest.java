/*
 * Runs the screenshot cleaner against a fake MediaStore holding two screenshots and one camera
 * photo. The test checks that only the two screenshots are listed and that a long press followed
 * by delete puts a copy in the recycle bin. It then plays the user allowing the system's delete
 * request, and checks that the list drops the deleted item and the selection bar closes.
 */
package com.example.eaglegallery.ui.activities.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.eaglegallery.FakeMediaStore;
import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

import app.storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class CleanerListActivityTest {
    /**
     * Each test installs a fresh fake MediaStore in setUp.
     */
    FakeMediaStore media;

    @Before
    public void setUp() {
        // isSelectionMode is static, so a value left by another test would carry over; it is reset
        // before each test.
        MainActivity.isSelectionMode = false;
        media = FakeMediaStore.install();
    }

    File image(String path) throws IOException {
        // Creates the file under fake storage and registers it as a PNG dated one day back.
        File file = FakeMediaStore.storage(path);
        media.add(file, "image/png", FakeMediaStore.daysAgo(1));
        return file;
    }

    static CleanerListActivity open(String direction) {
        Intent intent = new Intent().putExtra("direction", direction);
        CleanerListActivity activity = Robolectric.buildActivity(CleanerListActivity.class, intent).setup().get();
        // The list loads in the background, so the looper runs until the adapter exists.
        FakeMediaStore.idleUntil(() -> activity.getMediaAdapter() != null);
        return activity;
    }

    @Test
    public void screenshotsListsOnlyScreenshotsAndDeleteTakesTheSelectedAway() throws Exception {
        File shot1 = image("Pictures/Screenshots/Screenshot_1.png");
        File shot2 = image("Pictures/Screenshots/Screenshot_2.png");
        image("DCIM/Camera/IMG_1.jpg");

        CleanerListActivity activity = open("Screenshots");
        assertEquals("Screenshots", ((TextView) activity.findViewById(R.id.toolbarTitle)).getText().toString());
        assertEquals(2, activity.getMediaAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            assertTrue(activity.getMediaItems().get(i).path.contains("Screenshots"));
        }

        // The order of the two screenshots is not fixed, so shot1's position is looked up.
        int position = activity.getMediaItems().get(0).path.equals(shot1.getPath()) ? 0 : 1;
        // A long press starts selection with that item ticked.
        FakeMediaStore.cell(activity.recyclerView, position).performLongClick();
        activity.findViewById(R.id.delete).performClick();
        assertTrue(new File(StoragePaths.recyclerBin, "Screenshot_1.png").exists());

        // The user allows the system's delete request; the system deletes the original.
        shot1.delete();
        // Plays the system's answer to the delete request: request code 199 with RESULT_OK and no
        // data. The file is removed first so that the reload no longer finds it.
        activity.onActivityResult(199, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.getMediaItems().size());
        assertEquals(shot2.getPath(), activity.getMediaItems().get(0).path);
        assertFalse(activity.selectedLayout.isShown());
    }
}
