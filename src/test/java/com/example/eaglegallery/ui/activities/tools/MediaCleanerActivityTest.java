/*
 * Checks that each of the three cleaner cards starts the cleaner list with its own kind as the
 * direction extra.
 */
package com.example.eaglegallery.ui.activities.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.eaglegallery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaCleanerActivityTest {
    @Test
    public void eachCardOpensTheListOfItsKind() {
        MediaCleanerActivity activity = Robolectric.buildActivity(MediaCleanerActivity.class).setup().get();
        int[] cards = {R.id.btnScreenshots, R.id.btnPhotos, R.id.btnVideos};
        String[] kinds = {"Screenshots", "Photos", "Videos"};
        // Each getNextStartedActivity call takes the intent that the latest click started off the
        // queue, so the card and the intent pair up in turn.
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(CleanerListActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(kinds[i], started.getStringExtra("direction"));
        }
    }
}
