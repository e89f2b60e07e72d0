/*
 * Opens SaveAndShareActivity for a small PNG in the cache directory and follows each of its
 * actions in turn: the title and the hidden play icon, Share, the photo viewer and back.
 * getNextStartedActivity returns and removes the oldest started intent, so each click is followed
 * by one read, and the reads must come in the same order as the clicks.
 */
package com.example.eaglegallery.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.example.eaglegallery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/** A saved photo: its name, Share with its Uri, the photo viewer, and back to the gallery. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.example.eaglegallery.ads.App.class)
public class SaveAndShareActivityTest {

    @Test
    public void showsSharesOpensAndGoesBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The file's name, "BG_1.png", is what the title must show; its content is an 8x8 PNG.
        File file = new File(context.getCacheDir(), "BG_1.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent start = new Intent(context, SaveAndShareActivity.class)
                .putExtra("path", file.getPath()).putExtra("isVideo", false);
        SaveAndShareActivity activity = Robolectric.buildActivity(SaveAndShareActivity.class, start).setup().get();
        assertEquals("BG_1.png", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.icon_play).getVisibility());

        activity.findViewById(R.id.share).performClick();
        Intent shared = shadowOf(activity).getNextStartedActivity();
        // Accepts either a chooser that wraps the send intent in EXTRA_INTENT or the send intent
        // itself.
        if (Intent.ACTION_CHOOSER.equals(shared.getAction())) shared = shared.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // Only the presence of the stream Uri is checked, not its scheme or authority.
        Uri stream = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(stream);

        // performClick runs the listener even on a GONE view, so the icon still opens the viewer
        // with the same "path" extra.
        activity.findViewById(R.id.icon_play).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(file.getPath(), viewer.getStringExtra("path"));

        activity.findViewById(R.id.back_arrow).performClick();
        // The back arrow starts MainActivity and finishes the screen.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
