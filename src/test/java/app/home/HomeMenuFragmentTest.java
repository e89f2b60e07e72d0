/*
 * Opens MainActivity on its tools tab, taps each button of HomeMenuFragment, and checks which
 * screen each one starts and with which extras. next() filters the started-activity queue down to
 * explicit launches and the folder picker. The status saver path runs through its dialog and the
 * folder picker, and ends with a result handed to the fragment.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;

import androidx.fragment.app.Fragment;

import com.example.eaglegallery.FakeMediaStore;
import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.MainActivity;
import com.example.eaglegallery.ui.activities.home.PhotoEditorActivity;
import com.example.eaglegallery.ui.activities.home.collage.ImagesSelectionActivity;
import com.example.eaglegallery.ui.activities.home.whatsapp.activities.StatusSaverActivity;
import com.example.eaglegallery.ui.activities.vault.VaultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.StorageVolumeBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.example.eaglegallery.ads.App.class)
public class HomeMenuFragmentTest {
    private MainActivity activity;

    /**
     * Pops started intents until one names a component or is ACTION_OPEN_DOCUMENT_TREE. Other
     * implicit intents are dropped so they cannot be mistaken for the next screen. Returns null
     * once the queue is empty.
     */
    private Intent next() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null && !Intent.ACTION_OPEN_DOCUMENT_TREE.equals(intent.getAction())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        return intent;
    }

    @Test
    public void toolsTabOpensEachTool() {
        // The fake media store is installed before the activity is built, so it is in place when
        // MainActivity starts.
        FakeMediaStore.install();
        // the device's shared storage volume, which the folder picker starts from
        StorageManager storage = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("primary", Environment.getExternalStorageDirectory(),
                "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        // Index 2 selects the tab that holds HomeMenuFragment; if another tab opened, the loop
        // below would leave tools null and the first click would throw.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 2);
        activity = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        HomeMenuFragment tools = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeMenuFragment) tools = (HomeMenuFragment) f;
        }

        tools.btnCollageMaker.performClick();
        Intent collage = next();
        assertEquals(ImagesSelectionActivity.class.getName(), collage.getComponent().getClassName());
        // The collage button must pass isScrapBook false and the scrapbook button true; each
        // default is the opposite value, so a missing extra fails the check.
        assertFalse(collage.getBooleanExtra("isScrapBook", true));
        tools.btnScrapbook.performClick();
        assertTrue(next().getBooleanExtra("isScrapBook", false));
        tools.btnPhotoEditor.performClick();
        assertEquals(PhotoEditorActivity.class.getName(), next().getComponent().getClassName());
        tools.btnVault.performClick();
        assertEquals(VaultActivity.class.getName(), next().getComponent().getClassName());

        // status saver: the dialog, WhatsApp, the folder grant, then the status screen
        tools.btnStatusSaver.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.whatsappCardView).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, next().getAction());
        Intent granted = new Intent().setData(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AStatuses"));
        // The grant is passed straight to the fragment with request code 111 and a tree URI for
        // the Statuses folder on the primary volume, rather than going through the activity.
        tools.onActivityResult(111, Activity.RESULT_OK, granted);
        Intent status = next();
        assertEquals(StatusSaverActivity.class.getName(), status.getComponent().getClassName());
        // The chosen app travels as the extra named whatsapp, with the value whatsapp.
        assertEquals("whatsapp", status.getStringExtra("whatsapp"));
    }
}
