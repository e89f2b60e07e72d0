/*
 * Robolectric tests that drive the status preview from a real tap: statuses are seeded through
 * StatusSaverActivityTest.statuses, the saver screen is opened, a grid cell is clicked, and the
 * intent that click fires is used to build the preview activity. Each test reads the save button's
 * drawable resource to tell an unsaved status from a saved one, then clicks the button and checks
 * either the copied file and media-scanner record or the share chooser it starts. FakeMediaStore's
 * file-provider roots are reset before every test.
 */
package com.example.eaglegallery.ui.activities.home.whatsapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.example.eaglegallery.FakeMediaStore;
import com.example.eaglegallery.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import app.start.TabPagerAdapter;
import app.status.StatusFragment;
import app.storage.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppPreviewActivityTest {
    @Before
    public void setUp() {
        FakeMediaStore.forgetFileProviderRoots();
    }

    /** Taps the status at position in the given tab and starts the preview the tap asks for. */
    static WhatsAppPreviewActivity preview(StatusSaverActivity activity, int tab, int position) {
        // getItem(tab) follows the adapter's tab order; in the tests below the .jpg statuses sit
        // in tab 0 and the .mp4 status in tab 1.
        StatusFragment fragment = (StatusFragment) ((TabPagerAdapter) activity.viewPager.getAdapter()).getItem(tab);
        FakeMediaStore.cell(fragment.recyclerView, position).performClick();
        // Pops the intent the click queued, and the next line fails at once if the tap opened some
        // other screen.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WhatsAppPreviewActivity.class.getName(), started.getComponent().getClassName());
        // The captured intent is replayed, extras included, so the preview gets exactly what the
        // saver screen sent, and setup drives it through create and resume.
        WhatsAppPreviewActivity preview = Robolectric.buildActivity(WhatsAppPreviewActivity.class, started).setup().get();
        // Runs whatever the preview posted during start-up, so the title and save icon are settled
        // before callers assert on them.
        shadowOf(Looper.getMainLooper()).idle();
        return preview;
    }

    static int saveIcon(WhatsAppPreviewActivity preview) {
        // Reads the resource id the save button's drawable was created from, through Robolectric's
        // drawable shadow; tests compare it with ic_status_download or ic_status_saved.
        return shadowOf(((ImageView) preview.findViewById(R.id.save_button)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pagesBetweenStatusesAndSavesTheOneShown() throws IOException {
        StatusSaverActivityTest.statuses("a.jpg", "b.jpg", "c.mp4");
        WhatsAppPreviewActivity preview = preview(StatusSaverActivityTest.open(), 0, 0);
        assertEquals("a.jpg", preview.titleView.getText().toString());
        assertEquals(R.drawable.ic_status_download, saveIcon(preview));

        preview.viewPager.setCurrentItem(1);
        // Paging alone does not update the title; the looper must be idled first.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("b.jpg", preview.titleView.getText().toString());

        preview.findViewById(R.id.save_button).performClick();
        // The copy lands in whatsAppStatusDir under the status's own name and must read back as
        // "b.jpg".
        File copy = new File(StoragePaths.whatsAppStatusDir, "b.jpg");
        assertEquals("b.jpg", new String(Files.readAllBytes(copy.toPath())));
        // Robolectric records paths handed to the media scanner rather than scanning them, so this
        // only proves the copy was submitted.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(copy.getAbsolutePath()));

        // The scanner's reply is not simulated here; the page shown again tells it is saved.
        preview.viewPager.setCurrentItem(0);
        preview.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The same icon the next test expects for a status whose copy already exists in the save
        // folder.
        assertEquals(R.drawable.ic_status_saved, saveIcon(preview));
    }

    @Test
    public void savingAnAlreadySavedStatusSharesItInstead() throws IOException {
        StatusSaverActivityTest.statuses("c.mp4");
        StoragePaths.whatsAppStatusDir.mkdirs();
        File saved = new File(StoragePaths.whatsAppStatusDir, "c.mp4");
        // The copy is given distinct contents so the test can prove the click leaves it untouched
        // rather than overwriting it.
        Files.write(saved.toPath(), "saved before".getBytes());
        WhatsAppPreviewActivity preview = preview(StatusSaverActivityTest.open(), 1, 0);
        assertEquals(R.drawable.ic_status_saved, saveIcon(preview));

        preview.findViewById(R.id.save_button).performClick();

        assertEquals("saved before", new String(Files.readAllBytes(saved.toPath())));
        // Instead of saving, the click starts a chooser that wraps the share intent in
        // EXTRA_INTENT; its MIME type matches the .mp4 extension.
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI, not a file URI, and its path points at the existing copy
        // under .Statuses.
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith(".Statuses/c.mp4"));
    }

    @Test
    public void sharingAnAlreadySavedPhotoSendsItsFile() throws IOException {
        StatusSaverActivityTest.statuses("d.jpg");
        StoragePaths.whatsAppStatusDir.mkdirs();
        Files.write(new File(StoragePaths.whatsAppStatusDir, "d.jpg").toPath(), "saved before".getBytes());
        WhatsAppPreviewActivity preview = preview(StatusSaverActivityTest.open(), 0, 0);

        preview.findViewById(R.id.save_button).performClick();

        Intent send = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith(".Statuses/d.jpg"));
        // The read grant lets the receiving app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
