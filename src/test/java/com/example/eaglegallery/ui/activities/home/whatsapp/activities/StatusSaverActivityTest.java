/*
 * Writes files into the status folder under external storage, opens the status saver, and checks
 * that its two tabs sort the files by type. The photos tab lists the JPEGs and the videos tab
 * lists the MP4, while .nomedia appears in neither list.
 */
package com.example.eaglegallery.ui.activities.home.whatsapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.start.TabPagerAdapter;
import app.status.StatusFragment;
import app.storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverActivityTest {
    /** WhatsApp's status folder holding the given files, one second apart, the first newest. */
    static File statuses(String... names) throws IOException {
        // The folder is made under external storage, so each test run creates it afresh.
        File folder = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        folder.mkdirs();
        long now = System.currentTimeMillis();
        for (int i = 0; i < names.length; i++) {
            File file = new File(folder, names[i]);
            Files.write(file.toPath(), names[i].getBytes());
            // Each later name is one second older, so the first name is the newest.
            file.setLastModified(now - i * 1000L);
        }
        return folder;
    }

    static StatusSaverActivity open() {
        Intent intent = new Intent().putExtra("whatsapp", "whatsapp");
        StatusSaverActivity activity = Robolectric.buildActivity(StatusSaverActivity.class, intent).setup().get();
        // Runs the main looper until idle so that the tabs' lists are filled before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void photosAndVideosTabsListTheirStatuses() throws IOException {
        // Four files: two photos, one video, and .nomedia, which counts in neither tab (2 + 1 of
        // 4).
        statuses("a.jpg", "b.jpg", "c.mp4", ".nomedia");

        StatusSaverActivity activity = open();

        // The storage path the activity resolves must exist as a directory.
        assertTrue(StoragePaths.whatsAppStatusDir.isDirectory());
        TabPagerAdapter tabs = (TabPagerAdapter) activity.viewPager.getAdapter();
        assertEquals("Photos", tabs.getPageTitle(0));
        assertEquals("Videos", tabs.getPageTitle(1));
        StatusFragment photos = (StatusFragment) tabs.getItem(0);
        StatusFragment videos = (StatusFragment) tabs.getItem(1);
        assertEquals(2, photos.recyclerView.getAdapter().getItemCount());
        assertEquals(1, videos.recyclerView.getAdapter().getItemCount());
    }
}
