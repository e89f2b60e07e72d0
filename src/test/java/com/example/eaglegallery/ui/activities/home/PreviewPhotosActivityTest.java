/*
 * Exercises the full-screen preview over a shared media list. setUp fills a fake store with two
 * images and a video in one folder and hands the queried list to AppUtils. Tests open the activity
 * with different extras and check the page titles, share and edit, and delete into the recycler
 * bin confirmed by a delivered system result. They also check the menu's details and use-as
 * actions, video playback, and opening a single image from another app's content Uri.
 */
package com.example.eaglegallery.ui.activities.home;

import static com.example.eaglegallery.FakeMediaStore.daysAgo;
import static com.example.eaglegallery.FakeMediaStore.storage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.example.eaglegallery.FakeMediaStore;
import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.storage.StoragePaths;
import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.example.eaglegallery.ads.App.class)
public class PreviewPhotosActivityTest {
    /**
     * The media store id of c.jpg, used to build the content Uri that another app would send.
     */
    private long imageId;

    @Before
    public void setUp() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        store.add(storage("DCIM/Camera/a.jpg"), "image/jpeg", daysAgo(1));
        store.add(storage("DCIM/Camera/b.mp4"), "video/mp4", daysAgo(2));
        imageId = store.add(storage("DCIM/Camera/c.jpg"), "image/jpeg", daysAgo(3));
        // Must be set before any activity is built. Positions in the tests index this list newest
        // first: a.jpg at 0, b.mp4 at 1 and c.jpg at 2.
        AppUtils.setImageList(AppUtils.queryMedia(RuntimeEnvironment.getApplication(), null, null));
    }

    private static PreviewPhotosActivity open(Intent intent) {
        // setup runs create, start and resume, so the views are ready when the test reads them.
        return Robolectric.buildActivity(PreviewPhotosActivity.class, intent).setup().get();
    }

    @Test
    public void previewPagesSharesAndDeletesTheShownItem() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewPhotosActivity.class)
                .putExtra("position", 2).putExtra("frm", "folder");
        PreviewPhotosActivity activity = open(intent);
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals("c.jpg", activity.tvTitle.getText().toString());

        activity.viewPager.setCurrentItem(0);
        // The title follows the current page: a.jpg is at position 0.
        assertEquals("a.jpg", activity.tvTitle.getText().toString());

        activity.layoutShare.performClick();
        // The started intent wraps the actual share intent in EXTRA_INTENT, and that inner intent
        // is what is checked.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The stream is a content Uri, yet its path still ends with the file's relative path.
        assertTrue(stream.getPath().endsWith("DCIM/Camera/a.jpg"));

        activity.layoutEdit.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(storage("DCIM/Camera/a.jpg").getPath(), edit.getStringExtra("path"));

        activity.layoutDelete.performClick();
        // Delete first copies the file into the recycler bin, then asks the system to confirm
        // through an IntentSender request with code 199.
        assertTrue(new File(StoragePaths.recyclerBin, "a.jpg").exists());
        assertEquals(199, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        // The item is dropped only once the result comes back OK: three items become two, and the
        // page at position 0 now shows b.mp4. The activity also sets RESULT_OK for its caller.
        FakeMediaStore.deliverResult(activity, 199, Activity.RESULT_OK);
        assertEquals(2, activity.photos.size());
        assertEquals("b.mp4", activity.tvTitle.getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aDeleteThatCannotCopyToTheBinClosesItsProgress() throws Exception {
        // With no position extra, the preview starts on a.jpg at position 0.
        PreviewPhotosActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), PreviewPhotosActivity.class));
        // The photo shown is gone from storage before it is deleted, so it cannot be copied.
        assertTrue(storage("DCIM/Camera/a.jpg").delete());

        activity.layoutDelete.performClick();
        // The failed copy must still dismiss the progress dialog, and no item may be removed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, activity.photos.size());
    }

    @Test
    public void theMenuShowsTheDetailsAndOffersUseAs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewPhotosActivity.class).putExtra("position", 2);
        PreviewPhotosActivity activity = open(intent);

        activity.btnMenu.performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.preview_menu_details).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        // Choosing Details opens a new dialog and closes the menu.
        assertFalse(menu.isShowing());
        assertEquals("c.jpg", ((TextView) details.findViewById(R.id.details_name)).getText().toString());
        assertEquals(storage("DCIM/Camera/c.jpg").getPath(), ((TextView) details.findViewById(R.id.details_path)).getText().toString());
        details.findViewById(R.id.details_close).performClick();
        assertFalse(details.isShowing());

        // The menu is opened again because choosing Details closed it.
        activity.btnMenu.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.preview_menu_use_as).performClick();
        // Use As also arrives wrapped in EXTRA_INTENT. It carries ATTACH_DATA with the image's Uri
        // as its data.
        Intent useAs = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, useAs.getAction());
        assertTrue(useAs.getData().getPath().endsWith("DCIM/Camera/c.jpg"));
    }

    @Test
    public void aVideoPagePlaysInTheVideoPlayer() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewPhotosActivity.class).putExtra("position", 1);
        PreviewPhotosActivity activity = open(intent);
        // The test instantiates page 1 itself to get its view, since only that page's play button
        // is needed.
        View page = (View) activity.pagerAdapter.instantiateItem(activity.viewPager, 1);
        View play = page.findViewById(R.id.btnPlay);
        // Position 1 is b.mp4, the video, so its page shows a play button.
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(storage("DCIM/Camera/b.mp4").getPath(), player.getStringExtra("path"));
    }

    @Test
    public void anotherAppsContentUriOpensThatImage() {
        Intent view = new Intent(Intent.ACTION_VIEW,
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(imageId)));
        // An ACTION_VIEW intent with the image's content Uri, as another app would send it, aimed
        // directly at the preview.
        view.setClass(RuntimeEnvironment.getApplication(), PreviewPhotosActivity.class);
        PreviewPhotosActivity activity = open(view);
        // Opened this way, the preview holds only that one image, not the whole shared list.
        assertEquals(1, activity.photos.size());
        assertEquals("c.jpg", activity.tvTitle.getText().toString());
    }
}
