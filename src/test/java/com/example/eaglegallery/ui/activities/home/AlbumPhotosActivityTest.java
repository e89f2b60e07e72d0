/*
 * Tests AlbumPhotosActivity on the Camera album. FakeMediaStore holds b.jpg (10 days old, 300
 * bytes), a.jpg (1 day, 200 bytes) and c.mp4 (20 days, 100 bytes) in DCIM/Camera, plus t.jpg in
 * Pictures/Trip. Before each test, the album list from AppUtils.queryDistinctBuckets is saved as
 * JSON under ALBUMS_LIST. open then starts the activity with the Camera bucket id and waits for
 * its three items. Tests bind cells through the list's adapter, sort through the filter dialog,
 * and copy, move or delete through the CopyDialog folder picker and delete request 199.
 */
package com.example.eaglegallery.ui.activities.home;

import static com.example.eaglegallery.FakeMediaStore.cell;
import static com.example.eaglegallery.FakeMediaStore.daysAgo;
import static com.example.eaglegallery.FakeMediaStore.idleUntil;
import static com.example.eaglegallery.FakeMediaStore.storage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.example.eaglegallery.FakeMediaStore;
import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.MainActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.folders.FolderPickerFragment;
import app.storage.StoragePaths;
import app.util.AppUtils;
import model.MediaItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.example.eaglegallery.ads.App.class)
public class AlbumPhotosActivityTest {
    /**
     * Set by open(), which every test calls before touching it.
     */
    private AlbumPhotosActivity activity;

    @Before
    public void setUp() throws Exception {
        // The static selection flag is reset so a selection from an earlier test does not carry
        // over.
        MainActivity.isSelectionMode = false;
        FakeMediaStore store = FakeMediaStore.install();
        store.add(storage("DCIM/Camera/b.jpg"), "image/jpeg", daysAgo(10), 300);
        store.add(storage("DCIM/Camera/a.jpg"), "image/jpeg", daysAgo(1), 200);
        store.add(storage("DCIM/Camera/c.mp4"), "video/mp4", daysAgo(20), 100);
        store.add(storage("Pictures/Trip/t.jpg"), "image/jpeg", daysAgo(5));
        Context context = RuntimeEnvironment.getApplication();
        // Saved before the activity starts, so the albums are already stored when the activity and
        // its folder picker run.
        context.getSharedPreferences("EagleGallery", Context.MODE_PRIVATE).edit()
                .putString("ALBUMS_LIST", new Gson().toJson(AppUtils.queryDistinctBuckets(context))).commit();
    }

    private void open() {
        // The extras name the album and give its bucket id, computed the same way FakeMediaStore
        // fills each row's bucket_id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumPhotosActivity.class)
                .putExtra("name", "Camera").putExtra("direction", "others")
                .putExtra("id", FakeMediaStore.bucketOf(storage("DCIM/Camera")));
        activity = Robolectric.buildActivity(AlbumPhotosActivity.class, intent).setup().get();
        // Media loads off the main thread. t.jpg is outside this bucket, so 3 is the whole album.
        idleUntil(() -> activity.getPhotos().size() == 3);
    }

    /**
     * The current item names in list order, joined with commas, e.g. a.jpg,b.jpg,c.mp4.
     */
    private String names() {
        List<String> names = new ArrayList<>();
        for (MediaItem item : activity.getPhotos()) names.add(item.name);
        return String.join(",", names);
    }


    @Test
    public void albumShowsItsItemsNewestFirstAndOpensThePreview() {
        open();
        // The default order is newest first: a.jpg (1 day), b.jpg (10 days), c.mp4 (20 days).
        assertEquals("a.jpg,b.jpg,c.mp4", names());
        assertEquals("Camera", ((android.widget.TextView) activity.findViewById(R.id.txtName)).getText().toString());
        // Position 2 is the video, whose cell shows the media-type badge.
        assertEquals(View.VISIBLE, cell(activity.recyclerView, 2).findViewById(R.id.iv_media_type).getVisibility());

        cell(activity.recyclerView, 1).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewPhotosActivity.class.getName(), preview.getComponent().getClassName());
        // The preview opens at the tapped position, 1, and is told it came from a folder.
        assertEquals(1, preview.getIntExtra("position", -1));
        assertEquals("folder", preview.getStringExtra("frm"));

        cell(activity.recyclerView, 0).performLongClick();
        assertEquals(View.VISIBLE, activity.selectedLayout.getVisibility());
        assertEquals(1, activity.getSelectedItems().size());
        // With one item selected, select-all raises the count to 3.
        activity.iconSelected.performClick();
        assertEquals(3, activity.getSelectedItems().size());
    }

    private void sort(int field, int order) {
        activity.btnFilter.performClick();
        AlertDialog dialog = activity.sortOptionListener.getDialog();
        RadioGroup fields = dialog.findViewById(R.id.numericalSorting);
        RadioGroup orders = dialog.findViewById(R.id.orderSorting);
        fields.getChildAt(field).performClick();
        orders.getChildAt(order).performClick();
        // The dialog's cancel_Rename button closes it, and by the next assertion the chosen order
        // is in effect.
        dialog.findViewById(R.id.cancel_Rename).performClick();
    }

    @Test
    public void eachSortOrderReordersTheAlbumAndIsSaved() {
        open();
        // Child 0 orders by name: descending gives c,b,a and ascending gives a,b,c.
        sort(0, 1);
        assertEquals("c.mp4,b.jpg,a.jpg", names());
        sort(0, 0);
        assertEquals("a.jpg,b.jpg,c.mp4", names());
        // Child 2 orders by size. Ascending sizes of 100, 200 and 300 bytes give c,a,b, and
        // descending gives the reverse.
        sort(2, 0);
        assertEquals("c.mp4,a.jpg,b.jpg", names());
        sort(2, 1);
        assertEquals("b.jpg,a.jpg,c.mp4", names());
        // Child 1 orders by date: ascending puts the oldest, c.mp4 at 20 days, first, and
        // descending restores newest first.
        sort(1, 0);
        assertEquals("c.mp4,b.jpg,a.jpg", names());
        sort(1, 1);
        assertEquals("a.jpg,b.jpg,c.mp4", names());
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("EagleGallery", Context.MODE_PRIVATE);
        // Only the last choice, date descending, remains in the saved preferences.
        assertEquals("Date", prefs.getString("NDS", null));
        assertEquals("Descending Order", prefs.getString("ADO", null));
    }

    @Test
    public void deleteSendsTheSelectionToTheRecycleBin() throws Exception {
        open();
        // Position 1 is b.jpg under the default newest-first order.
        cell(activity.recyclerView, 1).performLongClick();
        activity.btnDelete.performClick();
        assertTrue(new File(StoragePaths.recyclerBin, "b.jpg").exists());
        assertEquals(199, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        FakeMediaStore.deliverResult(activity, 199, Activity.RESULT_OK);
        // Once the system accepts the delete, b.jpg leaves the album and the selection bar hides.
        assertEquals("a.jpg,c.mp4", names());
        assertEquals(View.GONE, activity.selectedLayout.getVisibility());
    }

    private FolderPickerFragment picker() {
        // Idling lets the fragment transaction commit before the tag lookup.
        ShadowLooper.idleMainLooper();
        return (FolderPickerFragment) activity.getSupportFragmentManager().findFragmentByTag("CopyDialog");
    }

    private static void tapFolder(FolderPickerFragment picker, String name) {
        List<Object> folders = FolderPickerFragment.Companion.getFolders();
        for (int i = 0; i < folders.size(); i++) {
            // The first folder with that name is tapped. If none matches, the test fails.
            if (name.equals(((MediaItem) folders.get(i)).name)) {
                cell(picker.recyclerView, i).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no folder " + name);
    }

    @Test
    public void copyIntoANewFolderAndMoveIntoAnAlbum() throws Exception {
        open();
        cell(activity.recyclerView, 0).performLongClick();
        activity.btnCopy.performClick();
        FolderPickerFragment picker = picker();
        picker.rootView.findViewById(R.id.new_folder_card).performClick();
        ((EditText) picker.newFolderDialog.findViewById(R.id.et_note)).setText("Saved");
        picker.newFolderDialog.findViewById(R.id.btn_create).performClick();
        // New folders are made under the public Downloads directory.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Saved");
        assertTrue(saved.isDirectory());
        tapFolder(picker, "Saved");
        assertTrue(new File(saved, "a.jpg").exists());
        assertTrue(storage("DCIM/Camera/a.jpg").exists());
        // Clears the selection so the move starts from a single new item.
        activity.btnCancelSelected.performClick();

        // Position 2 is c.mp4, which is moved into Trip.
        cell(activity.recyclerView, 2).performLongClick();
        activity.btnMove.performClick();
        tapFolder(picker(), "Trip");
        assertTrue(storage("Pictures/Trip/c.mp4").exists());
        // the originals go through the system's delete request, then leave the album
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(199, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        FakeMediaStore.deliverResult(activity, 199, Activity.RESULT_OK);
        // Once the delete is accepted, the moved video leaves the album, leaving a.jpg and b.jpg.
        assertEquals("a.jpg,b.jpg", names());
    }

    @Test
    public void aCopyNeverOverwritesItsOwnSourceNorAnotherFileOfTheSameName() throws Exception {
        open();
        File source = storage("DCIM/Camera/a.jpg");
        File other = storage("Pictures/Trip/a.jpg");
        // A 1-byte file with the source's name already sits in Trip.
        try (FileOutputStream out = new FileOutputStream(other)) {
            out.write(new byte[]{9});
        }

        // the same folder is refused, and the file keeps its bytes
        cell(activity.recyclerView, 0).performLongClick();
        // Position 0 (a.jpg, 200 bytes) is selected. Choosing its own folder shows an error
        // dialog, and the file keeps its 200 bytes.
        activity.onFolderChosen(storage("DCIM/Camera").getPath());
        assertEquals(200, source.length());
        AlertDialog error = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Source and destination folders can not be same", shadowOf(error).getMessage().toString());

        // another folder's file of the same name stays, and the copy takes a free name beside it
        activity.onFolderChosen(storage("Pictures/Trip").getPath());
        // The Trip file keeps its 1 byte. The copy, byte for byte the same as the source, takes
        // the free name a (1).jpg.
        assertEquals(1, other.length());
        File copy = new File(storage("Pictures/Trip"), "a (1).jpg");
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(source.toPath()), Files.readAllBytes(copy.toPath())));
    }
}
