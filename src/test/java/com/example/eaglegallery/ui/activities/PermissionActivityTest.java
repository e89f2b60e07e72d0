/*
 * Tests PermissionActivity's request flow. Tapping allow must request the notification and media
 * permissions in a fixed order; a granted result then opens DashboardActivity and finishes the
 * screen. A denied result shows a dialog and requests nothing until its bt_ok button is tapped,
 * which asks for the same permissions again.
 */
package com.example.eaglegallery.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;

import com.example.eaglegallery.R;
import com.example.eaglegallery.ads.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PermissionActivityTest {
    /**
     * assertArrayEquals compares element by element, so the activity must request these three in
     * exactly this order.
     */
    private static final String[] MEDIA = {Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};

    @Test
    public void allowAsksForMediaAccessAndGrantedOpensTheDashboard() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();

        activity.findViewById(R.id.allow).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(MEDIA, request.requestedPermissions);
        // The grant is recorded on the application before the result is delivered, so any
        // permission check the activity makes while handling the result sees them as granted; 0 in
        // the results is PERMISSION_GRANTED.
        shadowOf(activity.getApplication()).grantPermissions(MEDIA);
        activity.onRequestPermissionsResult(request.requestCode, MEDIA, new int[]{0, 0, 0});

        assertEquals(DashboardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedShowsTheDialogThatAsksAgain() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();

        // A denial with request code 101 is delivered without any earlier request; -1 is
        // PERMISSION_DENIED for each of the three.
        activity.onRequestPermissionsResult(101, MEDIA, new int[]{-1, -1, -1});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Null proves the denial alone triggers no new request; only bt_ok does.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        dialog.findViewById(R.id.bt_ok).performClick();

        assertArrayEquals(MEDIA, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertFalse(activity.isFinishing());
    }
}
