/*
 * Robolectric tests for the recycle bin screen, working on real files under
 * StoragePaths.recyclerBin. Before each test, selection mode is cleared, AsyncTask work is made to
 * run inline, the bin is emptied and recreated, and a Camera folder under the app's external files
 * dir is made to serve as the original location. binned plants a file with a back-dated
 * modification time and records its origin in the EagleGallery shared preferences; open starts the
 * activity and select long-presses a listed item. The tests check purging by age on open, list
 * order, restoring to the recorded or backup folder, and confirmed deletion.
 */
package com.example.eaglegallery.ui.activities.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.example.eaglegallery.FakeMediaStore;
import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import app.storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class RecycleBinActivityTest {
    /**
     * One day in milliseconds; binned multiplies it by daysAgo to back-date files.
     */
    static final long DAY = TimeUnit.DAYS.toMillis(1);
    File bin;
    File origin;

    @Before
    public void setUp() {
        // isSelectionMode is static, so a test that left it on would carry it into the next one.
        MainActivity.isSelectionMode = false;
        // With Runnable::run as the executor, any AsyncTask the screen starts completes inside the
        // call that starts it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        bin = new File(StoragePaths.recyclerBin);
        // Emptied before mkdirs so files binned by earlier tests cannot show up in counts.
        FakeMediaStore.emptyBin();
        bin.mkdirs();
        // Recorded as each binned file's origin, and restores are checked against it.
        origin = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Camera");
        origin.mkdirs();
    }

    /** A file in the bin, modified daysAgo days ago, whose origin is saved as FileMoveController saves it. */
    static File binned(File bin, String name, int daysAgo, File origin) throws IOException {
        File file = new File(bin, name);
        Files.write(file.toPath(), name.getBytes());
        // daysAgo * DAY widens to long, so 31 days gives 2,678,400,000 ms, beyond the int range,
        // without overflow.
        file.setLastModified(System.currentTimeMillis() - daysAgo * DAY);
        if (origin != null) {
            // Key is the bin file's path, value the origin folder's path; commit writes
            // synchronously, so the activity sees the entry when it opens. A null origin writes
            // nothing.
            RuntimeEnvironment.getApplication().getSharedPreferences("EagleGallery", Context.MODE_PRIVATE).edit()
                    .putString(file.getPath(), origin.getPath()).commit();
        }
        return file;
    }

    static RecycleBinActivity open() {
        return Robolectric.buildActivity(RecycleBinActivity.class).setup().get();
    }

    /** Long-presses the item showing path, as the user does to select it. */
    static void select(RecycleBinActivity activity, File file) {
        for (int i = 0; i < activity.getItems().size(); i++) {
            // Items are matched by index, so the index into getItems must equal the adapter
            // position of the cell pressed.
            if (activity.getItems().get(i).path.equals(file.getPath())) {
                FakeMediaStore.cell(activity.recyclerView, i).performLongClick();
                return;
            }
        }
        // Failing here keeps an unlisted file from letting a test pass silently.
        throw new AssertionError("not listed: " + file);
    }

    @Test
    public void opensDeletingOldFilesAndListsTheRestOldestFirst() throws IOException {
        File old = binned(bin, "old.jpg", 31, origin);
        File older = binned(bin, "older.jpg", 5, origin);
        File newer = binned(bin, "newer.jpg", 1, origin);

        RecycleBinActivity activity = open();

        assertFalse(old.exists());
        // With files 31, 5 and 1 days old, only the 31-day one is deleted on open and the other
        // two are listed, the 5-day file first.
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(older.getPath(), activity.getItems().get(0).path);
        assertEquals(newer.getPath(), activity.getItems().get(1).path);
    }

    @Test
    public void keepsAFileBinnedExactlyThirtyDaysAgo() throws IOException {
        // With the 31-day case this pins the boundary: a file exactly 30 days old is kept.
        File kept = binned(bin, "kept.jpg", 30, origin);

        RecycleBinActivity activity = open();

        assertTrue(kept.exists());
        assertEquals(1, activity.getItems().size());
    }

    @Test
    public void restorePutsTheSelectedFileBackInItsFolder() throws IOException {
        File photo = binned(bin, "photo.jpg", 2, origin);
        File other = binned(bin, "other.jpg", 1, origin);
        RecycleBinActivity activity = open();

        select(activity, photo);
        activity.findViewById(R.id.restore).performClick();
        // Restore's list update needs the main looper idled before the checks below.
        shadowOf(Looper.getMainLooper()).idle();

        // The file returns under its own name into the origin binned recorded.
        assertTrue(new File(origin, "photo.jpg").exists());
        assertFalse(photo.exists());
        assertTrue(other.exists());
        assertEquals(1, activity.getItems().size());
        // Restoring also ends selection, hiding the selection bar.
        assertEquals(View.GONE, activity.selectedLayout.getVisibility());
    }

    @Test
    public void restoreWithoutASavedOriginGoesToTheBackupFolder() throws IOException {
        // A null origin leaves no preferences entry, so no original folder is known.
        File photo = binned(bin, "lost.jpg", 2, null);
        RecycleBinActivity activity = open();

        select(activity, photo);
        activity.findViewById(R.id.restore).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(new File(StoragePaths.backupPath, "lost.jpg").exists());
        assertFalse(photo.exists());
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
        // Once the list is empty, the no-data view is shown.
        assertEquals(View.VISIBLE, activity.noDataFound.getVisibility());
    }

    @Test
    public void deleteAfterConfirmingRemovesTheFileForGood() throws IOException {
        File photo = binned(bin, "photo.jpg", 2, origin);
        File other = binned(bin, "other.jpg", 1, origin);
        RecycleBinActivity activity = open();

        select(activity, photo);
        activity.findViewById(R.id.delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Delete asks first; R.id.Mode is the confirming button in that dialog, and clicking it
        // both deletes and dismisses.
        confirm.findViewById(R.id.Mode).performClick();

        assertFalse(photo.exists());
        assertTrue(other.exists());
        // Unlike restore, no looper idle is needed; the count is already updated right after the
        // click.
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        assertFalse(confirm.isShowing());
    }
}
