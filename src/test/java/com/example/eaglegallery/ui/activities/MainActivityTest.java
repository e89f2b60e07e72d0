/*
 * Checks MainActivity's page tabs, its selection bar actions and its back handling against
 * FakeMediaStore. Before each test the store is seeded with a.jpg (1 day old) and b.mp4 (2 days)
 * in DCIM/Camera and c.jpg (375 days) in Pictures/Trip. The Photos grid lists them newest first,
 * so positions 0, 1 and 2 are a.jpg, b.mp4 and c.jpg. A selection starts with a long-press on a
 * grid cell bound by the grid's own adapter. Copy and move go through the FolderPickerFragment
 * tagged CopyDialog, and deletes end in an intent sender request with code 199.
 */
package com.example.eaglegallery.ui.activities;

import static com.example.eaglegallery.FakeMediaStore.daysAgo;
import static com.example.eaglegallery.FakeMediaStore.idleUntil;
import static com.example.eaglegallery.FakeMediaStore.storage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.eaglegallery.FakeMediaStore;
import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.vault.VaultActivity;
import com.example.eaglegallery.ui.fragments.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.folders.FolderPickerFragment;
import app.storage.StoragePaths;
import model.MediaItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.example.eaglegallery.ads.App.class)
public class MainActivityTest {
    /**
     * Installed fresh in every setUp with the recycle bin emptied, so rows and binned files never
     * carry over between tests.
     */
    private FakeMediaStore store;

    @Before
    public void setUp() throws Exception {
        // isSelectionMode is static, so a selection left by an earlier test would otherwise start
        // this one in selection mode.
        MainActivity.isSelectionMode = false;
        store = FakeMediaStore.install();
        store.add(storage("DCIM/Camera/a.jpg"), "image/jpeg", daysAgo(1));
        store.add(storage("DCIM/Camera/b.mp4"), "video/mp4", daysAgo(2));
        store.add(storage("Pictures/Trip/c.jpg"), "image/jpeg", daysAgo(375));
    }

    private MainActivity start(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", index);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Pages 0 and 1 load media on background threads. Waiting for the home fragment's status
        // adapter means the grid is filled before any cell is bound. Page 2 is not waited on.
        if (index < 2) idleUntil(() -> home(activity).getStatusAdapter() != null);
        return activity;
    }

    private static HomeFragment home(MainActivity activity) {
        // The Photos page's fragment, reached through the activity's selectionPhotoList field.
        return (HomeFragment) activity.selectionPhotoList;
    }

    /** Long-presses the Photos grid's cell at position, as a user starts a selection. */
    private static void select(MainActivity activity, int position) {
        FakeMediaStore.cell(home(activity).statusList, position).performLongClick();
    }


    @Test
    public void indexPicksThePageAndTabsSwitchWithTheirHighlight() {
        MainActivity activity = start(2);
        // Index 2 from the intent opens the third page directly.
        assertEquals(2, activity.viewPager.getCurrentItem());

        activity.tabPhotos.performClick();
        assertEquals(0, activity.viewPager.getCurrentItem());
        // The active tab's text turns white and the others black.
        assertEquals(Color.WHITE, activity.tabPhotos.getCurrentTextColor());
        assertEquals(Color.BLACK, activity.tabAlbum.getCurrentTextColor());

        activity.tabAlbum.performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(Color.WHITE, activity.tabAlbum.getCurrentTextColor());

        activity.tabTools.performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals(Color.WHITE, activity.tabTools.getCurrentTextColor());
    }

    @Test
    public void selectionDeleteMovesToTheRecycleBin() throws Exception {
        MainActivity activity = start(0);
        select(activity, 0);
        activity.iconSelected.performClick();
        // With a.jpg selected, the select-all icon selects all three items. A second click clears
        // the selection, so the count reads 0.
        assertEquals("3", activity.tvSelected.getText().toString());
        activity.iconSelected.performClick();
        assertEquals("0", activity.tvSelected.getText().toString());
        select(activity, 0);

        activity.btnDelete.performClick();
        // Delete moves a.jpg into the recycle bin under its own name. It records the folder it
        // came from, keyed by the binned path.
        File inBin = new File(StoragePaths.recyclerBin, "a.jpg");
        assertTrue(inBin.exists());
        assertEquals(storage("DCIM/Camera").getPath(), RuntimeEnvironment.getApplication()
                .getSharedPreferences("EagleGallery", Context.MODE_PRIVATE).getString(inBin.getPath(), null));
        // the system is asked to delete the original, by its content Uri
        assertEquals(199, shadowOf(activity).getLastIntentSenderRequest().requestCode);

        // Answers request 199 with RESULT_OK, as the system would after the delete. The grid
        // reloads without a.jpg, leaving 2 items, and the selection bar hides.
        FakeMediaStore.deliverResult(activity, 199, Activity.RESULT_OK);
        assertEquals(2, home(activity).getStatusItems().size());
        assertEquals(View.GONE, activity.selectedLayout.getVisibility());
    }

    @Test
    public void deletingTwoPhotosOfOneNameKeepsBothInTheBin() throws Exception {
        // A second a.jpg, 5 bytes and 3 days old, sorts between b.mp4 and c.jpg. That makes
        // positions 0 and 2 the two a.jpg files.
        store.add(storage("Pictures/Party/a.jpg"), "image/jpeg", daysAgo(3), 5);
        MainActivity activity = start(0);
        select(activity, 0);
        select(activity, 2);

        activity.btnDelete.performClick();
        File first = new File(StoragePaths.recyclerBin, "a.jpg");
        // The first binned file keeps the name a.jpg and the second gets a (1).jpg. Their sizes, 8
        // and 5 bytes, show which source each came from.
        File second = new File(StoragePaths.recyclerBin, "a (1).jpg");
        assertEquals(8, first.length());
        assertEquals(5, second.length());
        android.content.SharedPreferences prefs = activity.getSharedPreferences("EagleGallery", Context.MODE_PRIVATE);
        assertEquals(storage("DCIM/Camera").getPath(), prefs.getString(first.getPath(), null));
        assertEquals(storage("Pictures/Party").getPath(), prefs.getString(second.getPath(), null));
    }

    @Test
    public void aFolderMadeInThePickerBeforeAnyAlbumIsStoredTakesTheCopy() {
        MainActivity activity = start(0);
        // The Photos tab stores ALBUMS_LIST once its album load finishes. Removing it afterwards
        // leaves the picker with no stored albums, which is the case under test.
        idleUntil(() -> activity.getSharedPreferences("EagleGallery", Context.MODE_PRIVATE).contains("ALBUMS_LIST"));
        activity.getSharedPreferences("EagleGallery", Context.MODE_PRIVATE).edit().remove("ALBUMS_LIST").commit();
        select(activity, 0);
        activity.btnCopy.performClick();
        ShadowLooper.idleMainLooper();
        FolderPickerFragment picker = (FolderPickerFragment) activity.getSupportFragmentManager().findFragmentByTag("CopyDialog");

        // A new folder named Party is created in the picker and then chosen. The copy of a.jpg
        // must land in the folder the picker reports as new.
        picker.rootView.findViewById(R.id.new_folder_card).performClick();
        ((EditText) picker.newFolderDialog.findViewById(R.id.et_note)).setText("Party");
        picker.newFolderDialog.findViewById(R.id.btn_create).performClick();
        chooseFolder(activity, "Party");
        assertTrue(new File(picker.getNewFolder(), "a.jpg").exists());
    }

    @Test
    public void selectionCopyAndMovePutFilesInTheChosenFolder() throws Exception {
        MainActivity activity = start(0);
        // the Photos tab's own album load fills the folder list on a fresh install
        idleUntil(() -> activity.getSharedPreferences("EagleGallery", Context.MODE_PRIVATE).contains("ALBUMS_LIST"));

        // Position 0 is a.jpg, and copying it into Trip leaves the original in DCIM/Camera.
        select(activity, 0);
        activity.btnCopy.performClick();
        chooseFolder(activity, "Trip");
        assertTrue(storage("Pictures/Trip/a.jpg").exists());
        assertTrue(storage("DCIM/Camera/a.jpg").exists());

        // Position 1 is b.mp4. After the move, a confirmation dialog appears, and accepting it
        // leads to delete request 199.
        select(activity, 1);
        activity.btnMove.performClick();
        chooseFolder(activity, "Trip");
        assertTrue(storage("Pictures/Trip/b.mp4").exists());
        // a move then asks the system to delete the originals
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog ask = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog();
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(199, shadowOf(activity).getLastIntentSenderRequest().requestCode);
    }

    private static void chooseFolder(MainActivity activity, String name) {
        // Idling first lets the picker fragment's transaction commit, so findFragmentByTag finds
        // it.
        ShadowLooper.idleMainLooper();
        FolderPickerFragment picker = (FolderPickerFragment) activity.getSupportFragmentManager().findFragmentByTag("CopyDialog");
        List<Object> folders = FolderPickerFragment.Companion.getFolders();
        int position = -1;
        // The loop keeps the last folder whose name matches. position stays -1 if none does.
        for (int i = 0; i < folders.size(); i++) if (name.equals(((MediaItem) folders.get(i)).name)) position = i;
        FakeMediaStore.cell(picker.recyclerView, position).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void selectionSharesAndLocksInTheVault() {
        MainActivity activity = start(0);
        // Positions 0 and 2 select a.jpg and c.jpg, skipping b.mp4.
        select(activity, 0);
        select(activity, 2);

        activity.btnShare.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share starts a chooser that wraps an ACTION_SEND_MULTIPLE with one stream per selected
        // item, 2 here.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, streams.size());

        activity.btnVault.performClick();
        Intent vault = shadowOf(activity).getNextStartedActivity();
        assertEquals(VaultActivity.class.getName(), vault.getComponent().getClassName());
        ArrayList<String> images = vault.getStringArrayListExtra("images");
        // The vault receives file paths, a.jpg's then c.jpg's.
        assertEquals(storage("DCIM/Camera/a.jpg").getPath(), images.get(0));
        assertEquals(storage("Pictures/Trip/c.jpg").getPath(), images.get(1));
    }

    @Test
    public void backGoesToPhotosThenClearsTheSelectionThenExits() {
        // Opened on page 1, so the first back returns to the Photos page instead of leaving.
        MainActivity activity = start(1);
        activity.onBackPressed();
        assertEquals(0, activity.viewPager.getCurrentItem());
        select(activity, 0);
        // With a selection active, back clears it and hides the bar without finishing. Only the
        // following back finishes the activity.
        activity.onBackPressed();
        assertFalse(MainActivity.isSelectionMode);
        assertEquals(View.GONE, activity.selectedLayout.getVisibility());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
