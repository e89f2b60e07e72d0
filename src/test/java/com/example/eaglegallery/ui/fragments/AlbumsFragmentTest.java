/*
 * Robolectric test for the albums tab of MainActivity, run with the app's App class as the
 * Application. setUp fills a FakeMediaStore with two camera files, one trip photo and one
 * screenshot. open() starts MainActivity with index 1, finds the AlbumsFragment among its
 * fragments, and idles until its album layout shows. The test then reads the three count labels
 * and taps each tile, using next() to see which activity each tap started and MainActivity's
 * cached items to see which media were handed over.
 */
package com.example.eaglegallery.ui.fragments;

import static com.example.eaglegallery.FakeMediaStore.daysAgo;
import static com.example.eaglegallery.FakeMediaStore.idleUntil;
import static com.example.eaglegallery.FakeMediaStore.storage;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.example.eaglegallery.FakeMediaStore;
import com.example.eaglegallery.ui.activities.MainActivity;
import com.example.eaglegallery.ui.activities.home.AlbumPhotosActivity;
import com.example.eaglegallery.ui.activities.home.OtherAlbumActivity;
import com.example.eaglegallery.ui.activities.tools.MediaCleanerActivity;
import com.example.eaglegallery.ui.activities.tools.RecycleBinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.example.eaglegallery.ads.App.class)
public class AlbumsFragmentTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        // The JPEG and PNG files (a, c, s) make the photo count of 3, b.mp4 is the one video, and
        // only s.png sits in a Screenshots folder.
        store.add(storage("DCIM/Camera/a.jpg"), "image/jpeg", daysAgo(1));
        store.add(storage("DCIM/Camera/b.mp4"), "video/mp4", daysAgo(2));
        store.add(storage("Pictures/Trip/c.jpg"), "image/jpeg", daysAgo(375));
        store.add(storage("Pictures/Screenshots/s.png"), "image/png", daysAgo(3));
    }

    private AlbumsFragment open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 1);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AlbumsFragment albums = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlbumsFragment) albums = (AlbumsFragment) f;
        }
        // Copied into a new local because the lambda below needs an effectively final variable,
        // and albums is reassigned in the loop.
        AlbumsFragment fragment = albums;
        idleUntil(() -> fragment.layoutAlbums.getVisibility() == View.VISIBLE);
        return fragment;
    }

    /**
     * Skips started intents that have no component, returning the class of the first explicit one;
     * an exhausted queue yields null, and the next line then throws.
     */
    private String next() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) intent = shadowOf(activity).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void albumsTabCountsMediaAndOpensEachTile() {
        AlbumsFragment fragment = open();
        assertEquals("3", fragment.labelPhotos.getText().toString());
        assertEquals("1", fragment.labelVideos.getText().toString());
        assertEquals("1", fragment.labelScreenshots.getText().toString());

        fragment.layoutVideos.performClick();
        assertEquals(AlbumPhotosActivity.class.getName(), next());
        // The video tile hands over only the videos, so b.mp4 comes first.
        assertEquals("b.mp4", MainActivity.Companion.getCachedItems().get(0).name);
        fragment.layoutScreenshots.performClick();
        assertEquals(AlbumPhotosActivity.class.getName(), next());
        assertEquals("s.png", MainActivity.Companion.getCachedItems().get(0).name);
        fragment.layoutPhotos.performClick();
        assertEquals(AlbumPhotosActivity.class.getName(), next());
        // The photos tile hands over all three images.
        assertEquals(3, MainActivity.Companion.getCachedItems().size());

        fragment.layoutOtherAlbum.performClick();
        assertEquals(OtherAlbumActivity.class.getName(), next());
        fragment.btnRecycleBin.performClick();
        assertEquals(RecycleBinActivity.class.getName(), next());
        fragment.btnCleaner.performClick();
        assertEquals(MediaCleanerActivity.class.getName(), next());
    }
}
