/*
 * Robolectric tests for the HomeFragment that MainActivity exposes as selectionPhotoList. Each
 * test clears the static selection flag and installs an empty FakeMediaStore. It may add files
 * aged in days, then starts MainActivity and idles until the fragment's status adapter exists. The
 * tests check the newest-first grid, the date banners and their groups, taps and long-presses, the
 * reload on the "updatePhotos" broadcast, and the empty state of both tabs.
 */
package com.example.eaglegallery.ui.fragments;

import static com.example.eaglegallery.FakeMediaStore.daysAgo;
import static com.example.eaglegallery.FakeMediaStore.idleUntil;
import static com.example.eaglegallery.FakeMediaStore.storage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.eaglegallery.FakeMediaStore;
import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.MainActivity;
import com.example.eaglegallery.ui.activities.home.AlbumPhotosActivity;
import com.example.eaglegallery.ui.activities.home.PreviewPhotosActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.example.eaglegallery.ads.App.class)
public class HomeFragmentTest {
    private FakeMediaStore store;

    @Before
    public void setUp() {
        // isSelectionMode is static and outlives a test, so a long-press in an earlier test would
        // otherwise leave it true.
        MainActivity.isSelectionMode = false;
        store = FakeMediaStore.install();
    }

    /**
     * Ages of 1 and 2 days fall in the last-week range, and 375 and 385 days in the one-year
     * group; no file reaches the two-year range.
     */
    private void addMedia() throws Exception {
        store.add(storage("DCIM/Camera/a.jpg"), "image/jpeg", daysAgo(1));
        store.add(storage("DCIM/Camera/b.mp4"), "video/mp4", daysAgo(2));
        store.add(storage("Pictures/Trip/c.jpg"), "image/jpeg", daysAgo(375));
        store.add(storage("Pictures/Trip/d.jpg"), "image/jpeg", daysAgo(385));
    }

    /**
     * The one-slot array hands the activity back to the caller along with the returned fragment.
     */
    private HomeFragment open(MainActivity[] holder) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        holder[0] = activity;
        HomeFragment fragment = (HomeFragment) activity.selectionPhotoList;
        idleUntil(() -> fragment.getStatusAdapter() != null);
        return fragment;
    }

    private static View cell(RecyclerView list, int position) {
        return FakeMediaStore.cell(list, position);
    }

    @Test
    public void photosTabShowsMediaBannersAndOpensPreviewOrSelection() throws Exception {
        addMedia();
        MainActivity[] activity = new MainActivity[1];
        HomeFragment fragment = open(activity);

        // newest first, the video with its play badge; banners for last week and a year ago only
        assertEquals(4, fragment.statusList.getAdapter().getItemCount());
        // Sorted by age (a 1 day, b 2, c 375, d 385), so b.mp4 is at index 1.
        assertEquals("b.mp4", fragment.getStatusItems().get(1).name);
        assertEquals(View.VISIBLE, cell(fragment.statusList, 1).findViewById(R.id.btnPlay).getVisibility());
        assertEquals(View.GONE, cell(fragment.statusList, 0).findViewById(R.id.btnPlay).getVisibility());
        assertEquals(View.VISIBLE, fragment.statusLastWeek.getVisibility());
        assertEquals(View.VISIBLE, fragment.statusOneYear.getVisibility());
        assertEquals(View.GONE, fragment.statusTwoYear.getVisibility());

        // a tap opens the preview at that item
        cell(fragment.statusList, 2).performClick();
        Intent preview = shadowOf(activity[0]).getNextStartedActivity();
        assertEquals(PreviewPhotosActivity.class.getName(), preview.getComponent().getClassName());
        // The position extra is the tapped index, and the cached items hold the whole grid in the
        // same order, so index 2 is c.jpg.
        assertEquals(2, preview.getIntExtra("position", -1));
        assertEquals("c.jpg", MainActivity.Companion.getCachedItems().get(2).name);

        // the one-year banner opens its group
        fragment.statusOneYear.performClick();
        Intent album = shadowOf(activity[0]).getNextStartedActivity();
        assertEquals(AlbumPhotosActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("1 Year Ago", album.getStringExtra("name"));
        // The one-year group holds only c.jpg and d.jpg, the two files aged between one and two
        // years.
        assertEquals(2, MainActivity.Companion.getCachedItems().size());

        // a long-press starts the selection
        cell(fragment.statusList, 0).performLongClick();
        assertTrue(MainActivity.isSelectionMode);
        assertEquals(View.VISIBLE, activity[0].selectedLayout.getVisibility());
        assertEquals("1", activity[0].tvSelected.getText().toString());

        // a new file and the "updatePhotos" broadcast reload the grid
        store.add(storage("DCIM/Camera/e.jpg"), "image/jpeg", daysAgo(0.5));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("updatePhotos"));
        idleUntil(() -> fragment.getStatusItems().size() == 5);
        assertEquals("e.jpg", fragment.getStatusItems().get(0).name);
    }

    @Test
    public void dateGroupsSplitAtTheirBoundaries() throws Exception {
        // Each pair straddles a boundary: 6.9/7.1 days a week, 363/367 a year, 729/733 two years,
        // 1094/1098 three years. The asserts show that getPendingItems holds files under a week
        // old, getLastWeekItems those from one to two years, and getOneYearItems those from two to
        // three years. w2, y0 and old fall in no group but still appear in the grid of 8.
        String[] names = {"w1", "w2", "y0", "y1", "y2", "t1", "t2", "old"};
        double[] days = {6.9, 7.1, 363, 367, 729, 733, 1094, 1098};
        for (int i = 0; i < names.length; i++) {
            store.add(storage("DCIM/Dates/" + names[i] + ".jpg"), "image/jpeg", daysAgo(days[i]));
        }
        HomeFragment fragment = open(new MainActivity[1]);
        assertEquals("[w1.jpg]", names(fragment.getPendingItems()));
        assertEquals("[y1.jpg, y2.jpg]", names(fragment.getLastWeekItems()));
        assertEquals("[t1.jpg, t2.jpg]", names(fragment.getOneYearItems()));
        assertEquals(8, fragment.getStatusItems().size());
    }

    @Test
    public void emptyStorageShowsTheEmptyLabelAndZeroCounts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment fragment = (HomeFragment) activity.selectionPhotoList;
        idleUntil(() -> fragment.getStatusAdapter() != null);
        // With no media, the grid is empty and labelStatus shows, while all three banners stay
        // hidden.
        assertEquals(0, fragment.statusList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fragment.labelStatus.getVisibility());
        assertEquals(View.GONE, fragment.statusLastWeek.getVisibility());
        assertEquals(View.GONE, fragment.statusOneYear.getVisibility());
        assertEquals(View.GONE, fragment.statusTwoYear.getVisibility());

        AlbumsFragment albums = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlbumsFragment) albums = (AlbumsFragment) f;
        }
        AlbumsFragment tab = albums;
        idleUntil(() -> tab.layoutAlbums.getVisibility() == View.VISIBLE);
        // The albums tab shows "0" rather than leaving the labels blank.
        assertEquals("0", tab.labelPhotos.getText().toString());
        assertEquals("0", tab.labelVideos.getText().toString());
        assertEquals("0", tab.labelScreenshots.getText().toString());
    }

    /**
     * List.toString gives the "[a.jpg, b.jpg]" form that the asserts compare against.
     */
    private static String names(java.util.List<model.MediaItem> items) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (model.MediaItem item : items) names.add(item.name);
        return names.toString();
    }
}
