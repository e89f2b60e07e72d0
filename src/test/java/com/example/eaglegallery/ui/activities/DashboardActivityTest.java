/*
 * Drives DashboardActivity under Robolectric. Each test builds the activity through openDashboard,
 * clicks its views, then checks the intent it starts, the dialog it shows, a toast or a stored
 * preference. Results of started activities are fed back with receiveResult, and permissions are
 * granted on the shadow application before the activity asks for them. Purchases added during a
 * test are cleared after it. FileProvider's cached roots are dropped before each test.
 */
package com.example.eaglegallery.ui.activities;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;
import com.example.eaglegallery.FakeMediaStore;
import com.example.eaglegallery.R;
import com.example.eaglegallery.ads.App;
import com.example.eaglegallery.ui.activities.home.PhotoEditorActivity;
import com.example.eaglegallery.ui.activities.home.collage.ImagesSelectionActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class DashboardActivityTest {

    /**
     * Runs after every test, so a purchase added by one test (see
     * ownedPurchaseIsStoredAndHidesThePremiumButton) cannot reach the activity built by the next.
     */
    @After
    public void forgetPurchases() {
        b_2.clearPurchases();
    }

    /**
     * Runs before every test, ahead of any activity that may turn one of the test's new files into
     * a content Uri.
     */
    @Before
    public void forgetFileRoots() {
        FakeMediaStore.forgetFileProviderRoots();
    }

    private static DashboardActivity openDashboard() {
        // setup() takes the activity through create, start and resume. Idling the main looper
        // afterwards runs work it posted, such as a dialog shown on arrival, before the test
        // looks.
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    /**
     * Each call consumes the oldest started intent from the shadow's queue, so a click that starts
     * nothing returns null and a caller reading getComponent then fails.
     */
    private static Intent click(DashboardActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenWhatTheirModesSay() {
        DashboardActivity activity = openDashboard();

        // The array order is the page order: the three buttons must send index 0, 1 and 2 to
        // MainActivity.
        int[] pages = {R.id.btnPhotoGallery, R.id.btnAlbums, R.id.btnTools};
        for (int index = 0; index < pages.length; index++) {
            Intent gallery = click(activity, pages[index]);
            assertEquals(MainActivity.class.getName(), gallery.getComponent().getClassName());
            assertEquals(index, gallery.getIntExtra("index", -1));
        }
        Intent collage = click(activity, R.id.btnCollageMaker);
        assertEquals(ImagesSelectionActivity.class.getName(), collage.getComponent().getClassName());
        assertFalse(collage.getBooleanExtra("isScrapBook", true));
        assertEquals(PhotoEditorActivity.class.getName(),
                click(activity, R.id.btnPhotoEditor).getComponent().getClassName());

        // The background changer starts no activity. It shows the bottom sheet, which is dismissed
        // before the menu is opened.
        activity.findViewById(R.id.btnBgChanger).performClick();
        assertTrue(activity.bottomSheetDialog.isShowing());
        activity.bottomSheetDialog.dismiss();
        activity.findViewById(R.id.btnMenu).performClick();
        // The menu shows a dialog holding the premium and share buttons. Share starts an
        // ACTION_SEND.
        Dialog options = ShadowDialog.getLatestDialog();
        assertNotNull(options.findViewById(R.id.btnPremium));
        options.findViewById(R.id.btnShare).performClick();
        assertEquals(Intent.ACTION_SEND, shadowOf(activity).getNextStartedActivity().getAction());
        // The premium animation opens the pricing dialog, recognised by its purchaseBtn.
        activity.findViewById(R.id.btnInAppAnimation).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.purchaseBtn));
    }

    @Test
    public void pickedOrTakenPhotoOpensTheBackgroundPreview() throws Exception {
        // Granting both permissions up front lets the gallery and camera options start their
        // intents without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        DashboardActivity activity = openDashboard();
        File picked = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A real 8 by 8 PNG, so the picked Uri points at a decodable image.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        activity.bottomSheetView.findViewById(R.id.openGalleryLayout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick result carries a file Uri, which the activity turns into the file path it keeps
        // as the camera image path.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(picked.getPath(), activity.getCameraImagePath());
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        preview.dismiss();

        activity.bottomSheetView.findViewById(R.id.takePhotoLayout).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertNotNull(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // By now the activity has chosen the capture path. The test moves the PNG there, as the
        // camera would write the photo, and returns no data, since a capture with EXTRA_OUTPUT
        // delivers through that file.
        String photo = activity.getCameraImagePath();
        assertTrue(picked.renameTo(new File(photo)));
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The identity check tells the new preview dialog from the first one, which was dismissed.
        assertTrue(ShadowDialog.getLatestDialog() != preview && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deniedGalleryPermissionOffersSettingsAndResumesOnReturn() {
        DashboardActivity activity = openDashboard();

        // Nothing is granted in this test, so the request's answer is fed by hand. -1 is
        // PERMISSION_DENIED.
        activity.requestMediaPermission(false);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        activity.onRequestPermissionsResult(activity.getStoragePermissionRequestCode(), asked, new int[]{-1});
        assertEquals(activity.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        // After the denial toast the give-permission dialog appears. Its close view is the one
        // that opens the app's settings page with request code 8888.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.give_permission),
                ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        dialog.findViewById(R.id.close).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(8888, settings.requestCode);

        // Granting before the settings result comes back makes the return resume the original
        // request, so the activity now starts the gallery pick.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void nativeAdNoFillShowsTheLabelAndNothingIsPurchased() {
        DashboardActivity activity = openDashboard();

        // With no ad loaded, the progress view stays up and the ad frame holds no child.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adProgress).getVisibility());
        assertEquals(0, ((android.view.ViewGroup) activity.findViewById(R.id.adFrame)).getChildCount());
        // The default is true, so reading false proves the activity stored Purchased as false
        // rather than leaving it unset.
        assertFalse(activity.getSharedPreferences("EagleGallery", 0).getBoolean("Purchased", true));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnInAppAnimation).getVisibility());
    }

    @Test
    public void showInAppFlagOpensThePricingDialogOnArrival() {
        // commit() writes synchronously, so the flag is in place before the activity's create
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("GalleryPro", 0).edit()
                .putBoolean("SHOW_IN_APP", true).commit();

        openDashboard();

        Dialog pricing = ShadowDialog.getLatestDialog();
        assertTrue(pricing.isShowing());
        assertNotNull(pricing.findViewById(R.id.purchaseBtn));
    }

    @Test
    public void ownedPurchaseIsStoredAndHidesThePremiumButton() throws Exception {
        // A yearly subscription with purchaseState 1, the Billing library's PURCHASED state.
        b_2.addPurchase("subs", new Purchase("{\"productId\":\"yearly\",\"purchaseState\":1}"));
        DashboardActivity first = openDashboard();
        // The default is false, so true proves the first activity stored the purchase.
        assertTrue(first.getSharedPreferences("EagleGallery", 0).getBoolean("Purchased", false));

        // A second activity reads the stored flag at startup and hides both the premium button and
        // the ad frame.
        DashboardActivity again = openDashboard();
        assertEquals(View.GONE, again.findViewById(R.id.btnInAppAnimation).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.adFrame).getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        DashboardActivity activity = openDashboard();

        // The first press only arms the exit and shows the toast.
        activity.onBackPressed();
        assertEquals("Click again to exit", ShadowToast.getTextOfLatestToast());
        // 2001 ms passes the two-second window, so the next press counts as a first press again
        // and does not finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2001));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // The third press follows the second at once, inside the window. ExitTrap reports the exit
        // status it ends with, 0, and the activity is then finishing.
        assertEquals(0, ExitTrap.statusOfExitIn(activity::onBackPressed));
        assertTrue(activity.isFinishing());
    }
}
