/*
 * Checks the album list built from a fake media store: files are grouped into one row per folder,
 * each named after its folder. The same list is stored in SharePrefs for the copy/move picker.
 * Tapping a row starts the album screen with that folder's name, bucket id and the direction
 * "others". An updatePhotos broadcast makes the activity reload, so a file added later shows up as
 * a new album.
 */
package com.example.eaglegallery.ui.activities.home;

import static com.example.eaglegallery.FakeMediaStore.cell;
import static com.example.eaglegallery.FakeMediaStore.daysAgo;
import static com.example.eaglegallery.FakeMediaStore.idleUntil;
import static com.example.eaglegallery.FakeMediaStore.storage;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.example.eaglegallery.FakeMediaStore;
import com.example.eaglegallery.R;
import com.example.eaglegallery.session.SharePrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import model.MediaItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.example.eaglegallery.ads.App.class)
public class OtherAlbumActivityTest {
    @Test
    public void everyFolderIsListedSavedAndOpensItsAlbum() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        // Camera holds both an image and a video yet gives a single row, so albums are grouped by
        // folder whatever the media type.
        store.add(storage("DCIM/Camera/a.jpg"), "image/jpeg", daysAgo(1));
        store.add(storage("DCIM/Camera/b.mp4"), "video/mp4", daysAgo(2));
        store.add(storage("Pictures/Trip/c.jpg"), "image/jpeg", daysAgo(3));
        OtherAlbumActivity activity = Robolectric.buildActivity(OtherAlbumActivity.class).setup().get();
        idleUntil(() -> activity.albumRecyclerView.getAdapter() != null);

        // In these checks the rows run by newest item first: Camera's newest file is 1 day old and
        // Trip's is 3 days old.
        assertEquals(2, activity.albumRecyclerView.getAdapter().getItemCount());
        assertEquals("Camera", ((TextView) cell(activity.albumRecyclerView, 0).findViewById(R.id.item_name)).getText().toString());
        assertEquals("Trip", ((TextView) cell(activity.albumRecyclerView, 1).findViewById(R.id.item_name)).getText().toString());
        // the list the copy/move picker reads
        List<MediaItem> saved = new SharePrefs(RuntimeEnvironment.getApplication()).getAlbums();
        assertEquals(2, saved.size());
        // Index 1 of the saved list is Trip, in the same order as the screen, and its parent is
        // the folder's full path.
        assertEquals(storage("Pictures/Trip").getPath(), saved.get(1).parent);

        cell(activity.albumRecyclerView, 1).performClick();
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumPhotosActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("Trip", album.getStringExtra("name"));
        assertEquals("others", album.getStringExtra("direction"));
        // The id extra must equal the bucket id that FakeMediaStore derives for that folder path.
        assertEquals(FakeMediaStore.bucketOf(storage("Pictures/Trip")), album.getStringExtra("id"));

        store.add(storage("Movies/Clips/d.mp4"), "video/mp4", daysAgo(0.1));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("updatePhotos"));
        // The new clip, a tenth of a day old, is newer than every other file, so after the
        // broadcast its folder takes row 0 and the count rises to 3.
        idleUntil(() -> activity.albumRecyclerView.getAdapter().getItemCount() == 3);
        assertEquals("Clips", ((TextView) cell(activity.albumRecyclerView, 0).findViewById(R.id.item_name)).getText().toString());
    }
}
