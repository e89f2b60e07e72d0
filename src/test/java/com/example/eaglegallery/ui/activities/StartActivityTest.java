/*
 * Tests StartActivity, the splash. runSplash builds the activity and advances the main looper by
 * two seconds so delayed steps run. The tests check the title, the flags the splash writes to the
 * "GalleryPro" and "EagleGallery" preferences, and which screen it opens next: PermissionActivity
 * without the media permissions, DashboardActivity with them. For a purchased user the next screen
 * must be started before any looper time passes.
 */
package com.example.eaglegallery.ui.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.example.eaglegallery.R;
import com.example.eaglegallery.ads.App;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class StartActivityTest {

    /** Starts the splash as the launcher does and lets the config, consent and ad steps answer. */
    private static StartActivity runSplash() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // idleFor also advances the looper clock, so work the splash posts with a delay of up to
        // two seconds runs before the checks.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private static String nextScreen(StartActivity activity) {
        // A null intent, when no screen was started, fails the test with a NullPointerException on
        // the next line.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void splashAppliesTheConfigDefaultsThenAsksForPermissions() {
        StartActivity activity = runSplash();

        TextView title = activity.findViewById(R.id.txtName);
        assertEquals(activity.getString(R.string.galleryProPlus), title.getText().toString());
        SharedPreferences flags = activity.getSharedPreferences("GalleryPro", 0);
        // Defaults must be written: the main native flag and preload on, in-app off, and the local
        // base URL and token strings.
        assertTrue(flags.getBoolean("SHOW_MAIN_NATIVE", false));
        assertFalse(flags.getBoolean("SHOW_IN_APP", true));
        assertTrue(flags.getBoolean("PRELOAD_INTERSTITIAL", false));
        assertEquals("http://127.0.0.1:8765/", flags.getString("BASE_URL", null));
        assertEquals("placeholder-token", flags.getString("TOKWN", null));
        // The counter in "EagleGallery" must be written as 0, so the default of -1 catches a
        // missing key.
        assertEquals(0L, activity.getSharedPreferences("EagleGallery", 0).getLong("COUNTER", -1));
        assertEquals(PermissionActivity.class.getName(), nextScreen(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantedMediaPermissionsOpenTheDashboard() {
        // The three permissions are granted before the splash is built, so its check finds them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS);

        assertEquals(DashboardActivity.class.getName(), nextScreen(runSplash()));
    }

    @Test
    public void purchasedShowsThePremiumTitleAndSkipsTheStartAd() {
        // commit writes synchronously, so the flag is in place before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("EagleGallery", 0).edit()
                .putBoolean("Purchased", true).commit();
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();

        TextView title = activity.findViewById(R.id.txtName);
        assertEquals(activity.getString(R.string.eagleGallery), title.getText().toString());
        // No ad wait: the next screen is open before the one-second ad step would run.
        assertEquals(PermissionActivity.class.getName(), nextScreen(activity));
    }
}
