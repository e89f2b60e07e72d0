/*
 * Checks that the video player takes its file from the path extra. The title shows the file name,
 * and the activity's ExoPlayer is attached to the PlayerView. The player's current media item must
 * point at a file Uri of that path, with playback set to start when ready.
 */
package com.example.eaglegallery.ui.activities.home;

import static com.example.eaglegallery.FakeMediaStore.storage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.example.eaglegallery.R;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.example.eaglegallery.ads.App.class)
public class VideoPlayerActivityTest {
    @Test
    public void playsThePathExtraThroughExoPlayer() throws Exception {
        File video = storage("Movies/clip.mp4");
        video.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(video)) {
            // Sixty-four zero bytes are enough, since the test checks how the player is set up
            // rather than any decoding.
            out.write(new byte[64]);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("path", video.getPath());
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup();
        VideoPlayerActivity activity = controller.get();

        assertEquals("clip.mp4", ((android.widget.TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertSame(activity.player, ((PlayerView) activity.findViewById(R.id.videoView)).getPlayer());
        assertEquals(Uri.parse("file://" + video.getPath()), activity.player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(activity.player.getPlayWhenReady());
        // Driving the remaining lifecycle steps lets the activity run its pause, stop and destroy
        // code before the test ends.
        controller.pause().stop().destroy();
    }
}
