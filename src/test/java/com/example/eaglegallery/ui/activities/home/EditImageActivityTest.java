/*
 * Drives the photo editor under Robolectric with native graphics, using a real JPEG written before
 * each test: a 2000x1000 image, red on the left and blue on the right, with an EXIF tag saying to
 * turn it 90 degrees. Each test opens the editor with the same intent a picker sends and waits for
 * the load to finish. It then works the tool panel, the filter, adjust and overlay lists, the crop
 * and canvas fragments, compare, or save. It checks the bitmap shown, the GL view's filter state
 * or the activity started next. The helpers share one pattern: act on a view, then pump the main
 * looper until a condition holds, because loading and rendering results arrive later through
 * posted work.
 */
package com.example.eaglegallery.ui.activities.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.eaglegallery.R;
import com.example.eaglegallery.ads.App;
import com.example.eaglegallery.ui.activities.SaveAndShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.editor.CanvasBackgroundFragment;
import app.editor.CropFragment;
import app.gl.EditGlView;
import app.image.ImageFilters;
import editor.effects.EditOptionsAdapter;
import editor.effects.FilterPreset;
import tools.ToolTypes;

/**
 * Registering RealMediaBitmap as a shadow makes every MediaStore getBitmap call in these tests
 * decode the actual file, so the pixel checks see the JPEG's colours. NATIVE graphics mode makes
 * Bitmap, BitmapFactory and compress work on real pixel data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class, shadows = EditImageActivityTest.RealMediaBitmap.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageActivityTest {

    /** MediaStore's getBitmap as the platform runs it: the Uri's stream decoded. */
    @Implements(MediaStore.Images.Media.class)
    public static class RealMediaBitmap {
        /**
         * Opens the Uri through the given resolver and decodes the whole stream.
         * Try-with-resources closes the stream even when decoding throws, and a null from
         * decodeStream is returned unchanged.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * The JPEG that makePhoto writes under the DCIM folder of external storage. openEditor passes
     * its path, and one test overwrites it with a smaller image.
     */
    private File photo;

    /** A 2000x1000 JPEG, left half red and right half blue, that EXIF says to turn 90 degrees. */
    @Before
    public void makePhoto() throws Exception {
        // Red is painted over the whole bitmap first, then columns 1000 to 1999 are set blue,
        // which leaves the left half red.
        Bitmap bitmap = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        for (int x = 1000; x < 2000; x++) {
            for (int y = 0; y < 1000; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        // The parent folders are created because the DCIM directory may not exist yet in the
        // test's storage.
        photo = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Quality 95 keeps the two solid halves close to pure colour, and isRed and isBlue
            // still allow for the small drift JPEG adds.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        // The orientation tag is written into the file that was already saved, so the JPEG must
        // exist first. The upright checks pass only if the editor honours this tag.
        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
    }

    /**
     * Polls the condition up to 1000 times, idling the main looper and sleeping 10 ms in each
     * round, which gives background work roughly 10 seconds to post its result. A last idle runs
     * anything posted after the final sleep, and the assertion fails with "timed out" if the
     * condition is still false.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Opens the editor on the photo as the picker does, and waits until the photo is shown. */
    EditImageActivity openEditor() throws InterruptedException {
        // Both extras carry the same absolute path, the same pair PhotoEditorActivityTest sees the
        // picker send.
        Intent intent = new Intent().putExtra("path", photo.getAbsolutePath()).putExtra("SELECTED_PHOTOS", photo.getAbsolutePath());
        EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().visible().get();
        // The editor counts as ready only when a bitmap is set and the loading view is gone, so no
        // test acts on a half-loaded screen.
        waitFor(() -> activity.photoEditorView.getCurrentBitmap() != null && activity.loadingView.getVisibility() == View.GONE);
        return activity;
    }

    /** Taps the row at position of a list (on the child view that takes the tap, if given). */
    static void tapRow(RecyclerView list, int position, int childId) throws InterruptedException {
        // Scrolling first asks the list to lay out the row if it is off screen. The wait then lets
        // that layout run until a holder exists for the position.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        // Idling after the click runs whatever the click handler posted, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Uses the enum ordinal as the row position, so it relies on the tool panel listing its tools
     * in ToolTypes declaration order.
     */
    static void tapTool(EditImageActivity activity, ToolTypes tool) throws InterruptedException {
        tapRow(activity.toolPanel, tool.ordinal(), 0);
    }

    static CanvasBackgroundFragment openCanvas(EditImageActivity activity) throws InterruptedException {
        tapTool(activity, ToolTypes.CANVAS);
        // The canvas tool shows its fragment under the tag InstaDialog. One more idle after the
        // fragment appears lets its pending setup run before the caller touches its views.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("InstaDialog") != null);
        shadowOf(Looper.getMainLooper()).idle();
        return (CanvasBackgroundFragment) activity.getSupportFragmentManager().findFragmentByTag("InstaDialog");
    }

    /**
     * Uses thresholds rather than exact equality because JPEG compression shifts solid colours
     * slightly. Red above 200 with blue below 60 still counts as red.
     */
    static boolean isRed(int pixel) {
        return Color.red(pixel) > 200 && Color.blue(pixel) < 60;
    }

    static boolean isBlue(int pixel) {
        return Color.blue(pixel) > 200 && Color.red(pixel) < 60;
    }

    static EditGlView glView(EditImageActivity activity) {
        return activity.photoEditorView.getGLSurfaceView();
    }

    @Test
    public void opensThePhotoUprightAndScaledToTheLongSide() throws Exception {
        EditImageActivity activity = openEditor();
        Bitmap shown = activity.photoEditorView.getCurrentBitmap();
        // The upright image is 1000x2000; scaled by 0.64 so that its long side is 1280, it becomes
        // 640x1280.
        assertEquals(640, shown.getWidth());
        assertEquals(1280, shown.getHeight());
        // Turned clockwise: the left (red) half is now on top.
        assertTrue(isRed(shown.getPixel(320, 100)));
        // Row 100 lies in the top half (rows 0 to 639) and row 1200 in the bottom half, so a
        // missing or wrong rotation fails one of the two checks.
        assertTrue(isBlue(shown.getPixel(320, 1200)));
        // The GL view must be given the same bitmap that the editor view shows.
        assertEquals(shown, glView(activity).bitmap);
    }

    @Test
    public void aPhotoWithinTheLimitAndWithoutRotationKeepsItsSize() throws Exception {
        // Overwrites the photo from the @Before step with a new 800x600 JPEG. This file carries no
        // orientation tag, since compress writes the file afresh.
        Bitmap small = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        small.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            small.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        Bitmap shown = openEditor().photoEditorView.getCurrentBitmap();
        // Both sides stay below 1280, the long side a larger photo is scaled to, so the image is
        // not resized.
        assertEquals(800, shown.getWidth());
        assertEquals(600, shown.getHeight());
    }

    @Test
    public void filterThumbnailsApplyThePresetAndTheSeekSetsItsIntensity() throws Exception {
        EditImageActivity activity = openEditor();
        tapTool(activity, ToolTypes.FILTER);
        waitFor(() -> activity.filterRecycler.getAdapter() != null);
        // The adapter is set asynchronously, hence the wait before counting its 26 rows.
        assertEquals(26, activity.filterRecycler.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.filterLayout.getVisibility());

        tapRow(activity.filterRecycler, 3, 0);
        // Tapping row 3 must load preset 3's config, so list positions line up one-to-one with the
        // filterPresets array.
        assertEquals(ImageFilters.filterPresets[3].config, glView(activity).filterConfig);
        activity.filterProgress.setProgress(40);
        // The seek maps straight onto intensity as progress divided by 100: progress 40 gives 0.4.
        assertEquals(0.4f, glView(activity).filterIntensity, 0.001f);

        // Each tap refreshes the whole list; a second tap before its relayout is ignored.
        waitFor(() -> activity.filterRecycler.findViewHolderForAdapterPosition(2) != null);
        // The holder for position 2 can be missing until the refresh from the first tap has been
        // laid out, hence the wait before taking its row.
        View row = activity.filterRecycler.findViewHolderForAdapterPosition(2).itemView;
        row.performClick();
        row.performClick();
        assertEquals(ImageFilters.filterPresets[2].config, glView(activity).filterConfig);
    }

    @Test
    public void adjustMapsTheSeekOntoMinDefaultMaxOfTheChosenAdjustment() throws Exception {
        EditImageActivity activity = openEditor();
        tapTool(activity, ToolTypes.ADJUST);
        EditOptionsAdapter adjustments = activity.optionsAdapter;
        assertEquals(4, adjustments.getItemCount());
        // Opening Adjust puts all four adjustments into the GL config at once, each at its default
        // value.
        assertEquals("@adjust brightness 0 @adjust contrast 1 @adjust saturation 1 @adjust sharpen 0", glView(activity).filterConfig);

        // Contrast runs 0.1 .. 1 .. 3: a quarter of the bar is halfway to the default.
        tapRow(activity.optionsRecycler, 1, 0);
        // The preset behind row 1 stores the raw seek fraction, while the GL view receives the
        // mapped value.
        FilterPreset contrast = (FilterPreset) ((java.util.List) adjustments.filters).get(1);
        activity.adjustSeekBar.setProgress(25);
        // Progress 25 is stored as 0.25. The lower half of the bar maps 0.1 to 1, so 25 of its 50
        // steps gives 0.1 + 0.5 * 0.9 = 0.55.
        assertEquals(0.25f, contrast.intensity, 0.001f);
        assertEquals(0.55f, glView(activity).filterIntensity, 0.001f);
        activity.adjustSeekBar.setProgress(75);
        // The upper half of the bar maps 1 to 3: progress 75 is 25 of those 50 steps, so 1 + 0.5 *
        // 2 = 2.0.
        assertEquals(2.0f, glView(activity).filterIntensity, 0.001f);
        activity.adjustSeekBar.setProgress(100);
        assertEquals(3.0f, glView(activity).filterIntensity, 0.001f);
        activity.adjustSeekBar.setProgress(0);
        // The two ends of the bar reach exactly the maximum 3 and the minimum 0.1.
        assertEquals(0.1f, glView(activity).filterIntensity, 0.001f);
    }

    @Test
    public void overlayThumbnailsApplyTheOverlayAtSeventyPercent() throws Exception {
        EditImageActivity activity = openEditor();
        tapTool(activity, ToolTypes.OVERLAY);
        waitFor(() -> activity.effectRecycler.getAdapter() != null);
        // 31 overlay rows are expected once the adapter, set asynchronously, is in place.
        assertEquals(31, activity.effectRecycler.getAdapter().getItemCount());

        tapRow(activity.effectRecycler, 2, 0);
        assertEquals(ImageFilters.overlayPresets[2].config, glView(activity).filterConfig);
        // Unlike a filter, an overlay tap sets the intensity to a fixed 0.7 without the test
        // touching any seek bar.
        assertEquals(0.7f, glView(activity).filterIntensity, 0.001f);

        // Done renders the GL view into the photo and clears the live filter.
        Bitmap before = activity.photoEditorView.getCurrentBitmap();
        activity.findViewById(R.id.effectButtons).findViewById(R.id.panelDone).performClick();
        // The wait compares references, because the rendered result is a new Bitmap object. The
        // loading view must also be gone before the filter state is checked.
        waitFor(() -> activity.photoEditorView.getCurrentBitmap() != before && activity.loadingView.getVisibility() == View.GONE);
        assertEquals("", glView(activity).filterConfig);
        // Done also brings the tool panel back.
        assertEquals(View.VISIBLE, activity.toolPanel.getVisibility());
    }

    @Test
    public void cropAtOneToOneGivesASquareOfThePhoto() throws Exception {
        EditImageActivity activity = openEditor();
        tapTool(activity, ToolTypes.CROP);
        // Choosing Crop shows CropFragment under the tag CropDialogFragment, and the ratio list is
        // read from that fragment's own view.
        CropFragment crop = (CropFragment) activity.getSupportFragmentManager().findFragmentByTag("CropDialogFragment");
        RecyclerView ratios = crop.getView().findViewById(R.id.cropRecycler);
        // Free (the first entry) gives the whole photo back.
        tapRow(ratios, 1, R.id.sticker_image_view_pic);
        // Each tap goes to the pic child of the row, the view that takes the tap. Going to 1:1
        // first and then back to Free shows that Free undoes a ratio already applied, rather than
        // only being the starting state.
        tapRow(ratios, 0, R.id.sticker_image_view_pic);
        assertEquals(1280, crop.cropView.getCroppedBitmap().getHeight());
        tapRow(ratios, 1, R.id.sticker_image_view_pic);
        crop.getView().findViewById(R.id.save_button).performClick();
        // The test waits for editState to become 1 before reading the photo, and treats that value
        // as the sign that the crop has been applied.
        waitFor(() -> activity.editState == 1);

        Bitmap cropped = activity.photoEditorView.getCurrentBitmap();
        // The square's side is the upright photo's width, 640, taken from the middle of its 1280
        // height, so it spans rows 320 to 959.
        assertEquals(640, cropped.getWidth());
        assertEquals(640, cropped.getHeight());
        // The centred square of the upright photo: the red top half above, the blue half below.
        assertTrue(isRed(cropped.getPixel(320, 100)));
        // Crop row 100 is photo row 420, above the midline at 640, so it is red. Crop row 600 is
        // photo row 920, below the midline, so it is blue.
        assertTrue(isBlue(cropped.getPixel(320, 600)));
    }

    @Test
    public void canvasWithABorderPutsTheFramedPhotoInTheEditor() throws Exception {
        EditImageActivity activity = openEditor();
        CanvasBackgroundFragment canvas = openCanvas(activity);

        // Border tab, then the second swatch (the first is "no border").
        canvas.getView().findViewById(R.id.border_tab).performClick();
        RecyclerView borders = canvas.getView().findViewById(R.id.recycler_border_color);
        // The tap goes to the swatch child of row 1. Because row 0 means no border, that row's
        // colour is palette entry 0.
        tapRow(borders, 1, R.id.color_palette_item_swatch);
        ImageView framed = canvas.canvasImage;
        // A chosen border shows up as padding on the canvas image, so a left padding above zero
        // means a border was applied.
        assertTrue(framed.getPaddingLeft() > 0);
        int border = Color.parseColor((String) ImageFilters.getColorPalette().get(0));
        // Waits for layout so that the sizes and offsets read next are real values.
        waitFor(() -> framed.getWidth() > 0);

        // The frame size and the image's offsets are read before saving, because the saved result
        // must have the frame's size and keep the image in the same place.
        int frameWidth = canvas.canvasFrame.getWidth(), frameHeight = canvas.canvasFrame.getHeight();
        int left = framed.getLeft(), top = framed.getTop();
        canvas.getView().findViewById(R.id.imgSave).performClick();
        waitFor(() -> activity.editState == 1);

        Bitmap result = activity.photoEditorView.getCurrentBitmap();
        assertEquals(frameWidth, result.getWidth());
        assertEquals(frameHeight, result.getHeight());
        // One pixel in from the image's top-left corner lies inside the padding, so it must be the
        // border colour. The frame's corner at 0,0 lies outside the framed image and must differ
        // from it.
        assertEquals(border, result.getPixel(left + 1, top + 1));
        assertNotEquals(border, result.getPixel(0, 0));
    }

    @Test
    public void aCanvasColourPickedAfterBlurHidesTheBlur() throws Exception {
        EditImageActivity activity = openEditor();
        CanvasBackgroundFragment canvas = openCanvas(activity);

        // Background tab: "Blur" comes first, the plain colours after the 17 named backgrounds.
        canvas.getView().findViewById(R.id.background_tab).performClick();
        tapRow(canvas.colorList, 0, 0);
        assertEquals(View.VISIBLE, canvas.previewImage.getVisibility());
        // Picking a plain colour after Blur must hide the preview image again, so the chosen
        // colour is not hidden behind the blur.
        tapRow(canvas.colorList, 17, 0);
        assertEquals(View.GONE, canvas.previewImage.getVisibility());
    }

    @Test
    public void compareShowsTheOriginalAndSaveWritesAJpegAndOpensTheShareScreen() throws Exception {
        EditImageActivity activity = openEditor();
        View compare = activity.findViewById(R.id.imgCompare);
        long now = SystemClock.uptimeMillis();
        // Down and up are sent straight to the compare view. While it is pressed the GL view is
        // fully transparent, so only what lies beneath it is seen.
        compare.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(0.0f, glView(activity).getAlpha(), 0.0f);
        compare.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(1.0f, glView(activity).getAlpha(), 0.0f);

        activity.findViewById(R.id.imgSave).performClick();
        // Saving writes into an EagleGallery folder under public Downloads. The wait needs exactly
        // one file there and the loading view gone.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "EagleGallery");
        waitFor(() -> folder.listFiles() != null && folder.listFiles().length == 1 && activity.loadingView.getVisibility() == View.GONE);
        File saved = folder.listFiles()[0];
        Bitmap written = BitmapFactory.decodeFile(saved.getAbsolutePath());
        assertEquals(640, written.getWidth());
        // The saved JPEG has the shown bitmap's size of 640x1280, not the 2000x1000 of the source.
        assertEquals(1280, written.getHeight());

        // Not purchased: the ad wait of 2 s, then the share screen with the file.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // idleFor moves the paused main looper's clock forward 2 seconds and runs what was delayed
        // until then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(saved.getAbsolutePath(), next.getStringExtra("path"));
        // The editor finishes itself once it has started the share screen.
        assertTrue(activity.isFinishing());
    }
}
