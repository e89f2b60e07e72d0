/*
 * Tests the dashboard's background changer dialog against a local RemoveBgServer, so automatic
 * removal makes a real HTTP request. Before each test, setUp starts the server, points the
 * GalleryPro preferences at its port and key, and builds the dashboard. Each test then picks a
 * file through the gallery intent to reach the dialog. The tests cover automatic removal with the
 * right and the wrong key, a file that cannot be decoded, and the manual eraser with undo and
 * redo. Where Done is pressed, it must put a bitmap in DashboardActivity's shared bitmap and start
 * BgChangerActivity.
 */
package app.folders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.example.eaglegallery.R;
import com.example.eaglegallery.changer.utils.EraserView;
import com.example.eaglegallery.ui.activities.BgChangerActivity;
import com.example.eaglegallery.ui.activities.DashboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import removebg.RemoveBgServer;

/** The dashboard's picked photo in the background changer dialog: auto removal, manual eraser, Done. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.example.eaglegallery.ads.App.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BgChangerDialogTest {
    /**
     * One server per test, started in setUp and stopped in tearDown so its socket does not outlive
     * the test.
     */
    private RemoveBgServer server;
    private DashboardActivity dashboard;

    @Before
    public void setUp() throws Exception {
        // The key given here must match TOKWN below for requests to be accepted; the wrong-key
        // test changes only the preference. The URL is built from getPort, so the server is
        // started before that is read.
        server = new RemoveBgServer(0, "test-key");
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        app.getSharedPreferences("GalleryPro", Context.MODE_PRIVATE).edit()
                .putString("BASE_URL", "http://127.0.0.1:" + server.getPort() + "/")
                .putString("TOKWN", "test-key").commit();
        // The preferences are committed before the dashboard is built, so they are already stored
        // when it starts.
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A photo of a red square on a white ground, picked from the gallery through the dashboard's background changer. */
    private Dialog pickPhoto() throws Exception {
        Bitmap photo = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.WHITE);
        android.graphics.Paint red = new android.graphics.Paint();
        red.setColor(Color.RED);
        // The square spans 20 to 40 on both axes, so the centre pixel 30, 30 is red and every
        // corner is white; the tests sample exactly those points.
        canvas.drawRect(20, 20, 40, 40, red);
        File file = new File(dashboard.getCacheDir(), "square.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect and the file keeps the exact
            // colours.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return pick(file);
    }

    /**
     * Plays the user's route to the dialog: the dashboard button, the gallery entry in its bottom
     * sheet, then an ACTION_PICK result carrying the file's URI. The main looper is idled so the
     * dialog posted in response is showing before it is returned.
     */
    private Dialog pick(File file) {
        dashboard.findViewById(R.id.btnBgChanger).performClick();
        dashboard.bottomSheetDialog.findViewById(R.id.openGalleryLayout).performClick();
        Intent pick = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(dashboard).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Polls a condition for up to 15 seconds, idling the main looper between checks so that
     * callbacks posted after the server request can run. It sleeps 50 ms each round and fails with
     * "timed out" once the deadline passes.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void autoRemovesTheBackgroundAndDoneOpensTheChangerWithTheCutOut() throws Exception {
        Dialog dialog = pickPhoto();
        View background = dialog.findViewById(R.id.img_bg);
        dialog.findViewById(R.id.tv_auto).performClick();
        // The background view becoming visible marks the end of the removal.
        waitFor(() -> background.getVisibility() == View.VISIBLE);

        dialog.findViewById(R.id.btn_done).performClick();
        Bitmap cutOut = DashboardActivity.Companion.getSharedBitmap();
        assertNotNull(cutOut);
        // Both corners are transparent while the centre stays opaque red, so the white ground
        // around the square was removed.
        assertEquals(0, Color.alpha(cutOut.getPixel(0, 0)));
        assertEquals(0, Color.alpha(cutOut.getPixel(cutOut.getWidth() - 1, cutOut.getHeight() - 1)));
        int centre = cutOut.getPixel(cutOut.getWidth() / 2, cutOut.getHeight() / 2);
        assertEquals(255, Color.alpha(centre));
        assertTrue(Color.red(centre) > 200 && Color.green(centre) < 60);
        assertEquals(BgChangerActivity.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongKeyShowsTheServersRefusal() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("GalleryPro", Context.MODE_PRIVATE)
                .edit().putString("TOKWN", "wrong-key").commit();
        Dialog dialog = pickPhoto();
        dialog.findViewById(R.id.tv_auto).performClick();
        // The test waits for any toast, then expects it to mention the 403 status. It also expects
        // the auto button to be clickable again and the animation to be hidden.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("403"));
        assertTrue(dialog.findViewById(R.id.tv_auto).isClickable());
        assertEquals(View.GONE, dialog.findViewById(R.id.removingAnimation).getVisibility());
    }

    @Test
    public void manualOnAPhotoThatCannotBeDecodedIsIgnored() throws Exception {
        File file = new File(dashboard.getCacheDir(), "broken.png");
        // The file holds plain text, so decoding it as an image fails.
        Files.write(file.toPath(), "not a picture".getBytes());
        Dialog dialog = pick(file);
        dialog.findViewById(R.id.tv_manual).performClick();
        assertEquals(View.GONE, dialog.findViewById(R.id.eraser_view).getVisibility());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void manualErasesWithUndoAndRedoAndDoneHandsOnTheErasedBitmap() throws Exception {
        Dialog dialog = pickPhoto();
        dialog.findViewById(R.id.tv_manual).performClick();
        EraserView eraser = dialog.findViewById(R.id.eraser_view);
        assertEquals(View.VISIBLE, eraser.getVisibility());
        // A stroke across the middle of the view, where the red square is shown.
        float x = eraser.getWidth() / 2f, y = eraser.getHeight() / 2f;
        // All three events share one down time and step the event time by 10 ms, forming one
        // continuous gesture.
        long t = SystemClock.uptimeMillis();
        eraser.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - 5, y, 0));
        eraser.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + 5, y, 0));
        eraser.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + 5, y, 0));
        assertEquals(0, Color.alpha(eraser.getEditedBitmap().getPixel(30, 30)));

        dialog.findViewById(R.id.btn_undo).performClick();
        // Undo brings the pixel back to a non-zero alpha, and redo erases it again.
        assertNotEquals(0, Color.alpha(eraser.getEditedBitmap().getPixel(30, 30)));
        dialog.findViewById(R.id.btn_redo).performClick();
        assertEquals(0, Color.alpha(eraser.getEditedBitmap().getPixel(30, 30)));

        dialog.findViewById(R.id.btn_done).performClick();
        // Done hands on the eraser's edited bitmap, not the picked photo.
        assertEquals(eraser.getEditedBitmap(), DashboardActivity.Companion.getSharedBitmap());
        assertEquals(BgChangerActivity.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }
}
