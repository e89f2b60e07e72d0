/*
 * Checks the Photos tab's WhatsApp card. With neither app installed, each choice only shows a
 * not-installed toast. With com.whatsapp installed, the WhatsApp choice asks for a folder and then
 * opens the status saver. home() and choose() are the shared steps: find the tab's fragment, tap
 * the card, then tap one button of its dialog.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;

import androidx.fragment.app.Fragment;

import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.MainActivity;
import com.example.eaglegallery.ui.activities.home.whatsapp.activities.StatusSaverActivity;
import com.example.eaglegallery.ui.fragments.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

@RunWith(RobolectricTestRunner.class)
public class WhatsAppClickListenerTest {
    /**
     * Returns the first HomeFragment among the activity's fragments and fails the test with an
     * AssertionError when there is none.
     */
    static HomeFragment home(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                return (HomeFragment) fragment;
            }
        }
        throw new AssertionError("no Photos tab");
    }

    /** Taps the Photos tab's WhatsApp card, then the given choice of its dialog. */
    static void choose(HomeFragment home, int choice) {
        home.getView().findViewById(R.id.statusWhatsApp).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(choice).performClick();
        // Idling after the tap lets any toast or activity start posted by the choice appear before
        // the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStatusCardSaysSoWhenNeitherWhatsAppIsInstalled() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main looper is idled once after setup, so posted startup work has run before home()
        // searches the fragments.
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragment home = home(activity);

        choose(home, R.id.btnSelectWhatsApp);
        assertEquals("Whatsapp is not installed", ShadowToast.getTextOfLatestToast());
        choose(home, R.id.btnSelectWhatsAppBusiness);
        assertEquals("Whatsapp Business is not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withWhatsAppInstalledTheGrantedFolderOpensTheStatusSaver() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Registering a package named com.whatsapp is what makes the WhatsApp choice go on to the
        // folder picker instead of the toast seen in the first test.
        shadowOf(context.getPackageManager()).installPackage(whatsApp);
        // A primary, emulated, mounted volume is added before the activity starts, so a shared
        // storage volume exists for the folder request.
        shadowOf(context.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                Environment.getExternalStorageDirectory(), "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).setIsEmulated(true).build());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        choose(home(activity), R.id.btnSelectWhatsApp);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AStatuses");
        // Here the grant goes through receiveResult on the activity, unlike the tools-tab test,
        // which calls the fragment's onActivityResult directly.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        Intent status = shadowOf(activity).getNextStartedActivity();
        assertEquals(StatusSaverActivity.class.getName(), status.getComponent().getClassName());
        assertEquals("whatsapp", status.getStringExtra("whatsapp"));
    }
}
