/*
 * Registers PNG files in a fake MediaStore, opens the vault's picker, ticks images and taps
 * Import. The test then checks that the screen finishes with RESULT_OK and returns the picked
 * files' paths in selectedImages.
 */
package com.example.eaglegallery.ui.activities.vault;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.eaglegallery.FakeMediaStore;
import com.example.eaglegallery.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PickMediaActivityTest {
    /** The device's MediaStore holding the given images. */
    static void register(File... files) throws IOException {
        // Installs a fresh fake MediaStore, so only the given files are listed.
        FakeMediaStore media = FakeMediaStore.install();
        for (File file : files) {
            // The file's bytes are read before it is registered and written back afterwards, so it
            // still holds the original image.
            byte[] image = Files.readAllBytes(file.toPath());
            media.add(file, "image/png", FakeMediaStore.daysAgo(1));
            Files.write(file.toPath(), image);
        }
    }

    static PickMediaActivity open(Intent intent) {
        // isSelectionMode is static and is reset before the picker starts.
        MainActivity.isSelectionMode = false;
        PickMediaActivity pick = Robolectric.buildActivity(PickMediaActivity.class, intent).setup().get();
        // The list loads in the background, so the looper runs until the adapter exists.
        FakeMediaStore.idleUntil(() -> pick.recyclerView.getAdapter() != null);
        return pick;
    }

    /** Ticks every listed image, then taps Import; returns the result the screen finishes with. */
    static Intent pickAll(PickMediaActivity pick) {
        // A tap on an unticked cell ticks it, so every cell is tapped once and the counter must
        // show the full count.
        int count = pick.recyclerView.getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            FakeMediaStore.cell(pick.recyclerView, i).performClick();
        }
        assertEquals(String.valueOf(count), pick.tvSelected.getText().toString());
        pick.txtImport.performClick();
        // Import finishes with RESULT_OK; the caller reads the paths from the returned intent.
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        return shadowOf(pick).getResultIntent();
    }

    @Test
    public void listsTheDeviceImagesAndReturnsThePickedPaths() throws Exception {
        // Two PNGs in different colours, made by the vault test's helper.
        File first = VaultActivityTest.png("first.png", 0xFFE53935);
        File second = VaultActivityTest.png("second.png", 0xFF1E88E5);
        register(first, second);

        PickMediaActivity pick = open(new Intent());
        assertEquals(2, pick.recyclerView.getAdapter().getItemCount());
        // Cell 1 holds second.png, as the returned path shows; one tap shows the selection bar
        // with a count of 1.
        FakeMediaStore.cell(pick.recyclerView, 1).performClick();
        assertEquals("1", pick.tvSelected.getText().toString());
        assertEquals(View.VISIBLE, pick.selectedLayout.getVisibility());
        pick.txtImport.performClick();

        // Import returns only the ticked path, under the selectedImages extra.
        ArrayList<String> picked = shadowOf(pick).getResultIntent().getStringArrayListExtra("selectedImages");
        assertEquals(1, picked.size());
        assertEquals(second.getPath(), picked.get(0));
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
    }
}
