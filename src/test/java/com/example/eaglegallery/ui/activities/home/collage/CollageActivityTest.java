/*
 * Drives the collage screen under Robolectric with native graphics, so bitmaps are real pixels
 * that the tests can read back. Each test fills the picker's static selectedItems and
 * selectedRotations lists through CollageFixtures before the activity starts, because the screen
 * reads them when it loads. It then starts the screen with AsyncTasks run in place and acts on it
 * through clicks, seek bars, dialogs and synthetic touch events. Finally it checks fields of the
 * activity and its CollageView, or the file and intent a save leaves. The static helpers at the
 * end build those taps, pinches, list clicks and dialog confirmations.
 */
package com.example.eaglegallery.ui.activities.home.collage;

import static com.example.eaglegallery.ui.activities.home.collage.CollageFixtures.COLORS;
import static com.example.eaglegallery.ui.activities.home.collage.CollageFixtures.idle;
import static com.example.eaglegallery.ui.activities.home.collage.CollageFixtures.select;
import static com.example.eaglegallery.ui.activities.home.collage.CollageFixtures.selectFour;
import static com.example.eaglegallery.ui.activities.home.collage.CollageFixtures.startCollage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.SaveAndShareActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.collage.CollageView;
import app.collage.model.CollageCell;
import app.collage.model.CollageConstants;
import app.tiles.ShapeFactory;
import sticker.TextSelectionView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageActivityTest {

    @Test
    public void loadsThePickedImagesIntoTheFirstLayoutForTheirCount() throws Exception {
        // Writes four 120x90 JPEGs, one in each of COLORS, and makes them the whole selection, one
        // rotation of 0 per image.
        selectFour();
        // A turned photo comes upright; a file that can't be read is dropped.
        ImagesSelectionActivity.selectedRotations.set(1, 90);
        // A fifth entry points at a file that is never written.
        ImagesSelectionActivity.selectedItems.add(Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.jpg")));
        // A rotation is added with the extra entry, as select does, so both lists stay the same
        // length and index i of one matches index i of the other.
        ImagesSelectionActivity.selectedRotations.add(0);

        CollageActivity activity = startCollage();

        // Only four of the five entries load, and the arrays have no slot for the file that
        // failed.
        assertEquals(4, activity.bitmaps.length);
        assertEquals(4, activity.adjustmentParams.length);
        // The fixture image is 120 wide and 90 tall, so after a 90 degree turn it is 90 wide and
        // 120 tall.
        assertEquals(90, activity.bitmaps[1].getWidth());
        assertEquals(120, activity.bitmaps[1].getHeight());
        // The layouts come from resourceIds at count minus one, so four images use index 3; after
        // a deletion, three images use index 2.
        assertEquals(ShapeFactory.resourceIds[3].length, activity.collageView.layouts.size());
        assertEquals(4, activity.collageView.currentLayout().cells.length);
        // assertSame checks that the icon state holds the same array object, not an equal copy.
        assertSame(ShapeFactory.resourceIds[3], activity.premiumIconState.icons);
        RecyclerView icons = activity.findViewById(R.id.layout_list);
        assertEquals(ShapeFactory.resourceIds[3].length, icons.getAdapter().getItemCount());
    }

    @Test
    public void aScrapbookShowsThePhotosFramedInOneLayout() throws Exception {
        selectFour();
        // startCollage cannot add extras, so the scrapbook start repeats its steps by hand: tasks
        // run in place, then the activity is built from an intent carrying isScrapBook.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent scrapbook = new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class).putExtra("isScrapBook", true);
        CollageActivity activity = Robolectric.buildActivity(CollageActivity.class, scrapbook).setup().get();
        idle();

        assertEquals(1, activity.collageView.layouts.size());
        CollageCell cell = activity.collageView.currentLayout().cells[0];
        // The single cell holds the activity's own nine-patch frame object.
        assertSame(activity.ninePatchDrawable, cell.ninePatch);
        assertEquals(View.GONE, activity.findViewById(R.id.filter).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ssbox).getVisibility());
    }

    @Test
    public void closesWhenNoImageLoads() {
        // The only entry is a file that does not exist, so no image loads.
        select(Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "none.jpg")));

        CollageActivity activity = startCollage();

        assertEquals("Couldn't load images!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapPinchLayoutsFrameAndRemovalEditTheCollage() throws Exception {
        selectFour();
        CollageActivity activity = startCollage();
        CollageView view = activity.collageView;

        // Cell bounds are in the view's coordinates, so a tap at their centre lands inside cell 2.
        RectF cell = view.currentLayout().cells[2].bounds;
        tap(view, cell.centerX(), cell.centerY());
        assertEquals(2, view.selectedIndex);

        // A pinch that spreads the fingers tenfold grows the image only fivefold in one step.
        float before = view.selectedCell.imageRect().width();
        // The pinch helper moves the span from 400 to 4000 between its two moves, a ratio of 10.
        pinch(view, cell.centerX(), cell.centerY(), 200, 2000);
        assertEquals(5f, view.selectedCell.imageRect().width() / before, 0.01f);

        activity.findViewById(R.id.layout_button).performClick();
        idle();
        // The bounds are copied into a new RectF, so a later change to the cell's own rectangle
        // cannot alter the saved value.
        RectF firstShape = new RectF(view.currentLayout().cells[0].bounds);
        clickItem(activity.findViewById(R.id.layout_list), 2);
        assertEquals(2, view.currentLayoutIndex);
        assertNotEquals(firstShape, view.currentLayout().cells[0].bounds);

        ((SeekBar) activity.findViewById(R.id.seekbar_size)).setProgress(20);
        // Progress 20 takes 40 pixels off the view's width; for a 1000 pixel view the scale is 960
        // / 1000 = 0.96.
        assertEquals((view.viewWidth - 40f) / view.viewWidth, view.viewScale, 0.001f);
        float width = view.currentLayout().cells[0].bounds.width();
        ((SeekBar) activity.findViewById(R.id.seekbar_radius)).setProgress(10);
        // Radius progress 10 narrows the first cell by 20, within half a pixel.
        assertEquals(width - 20f, view.currentLayout().cells[0].bounds.width(), 0.5f);

        LinearLayout frameColors = activity.findViewById(R.id.frame_color_list);
        // Swatch 4 applies entry 4 of CollageConstants.colors as the background.
        frameColors.getChildAt(4).performClick();
        assertEquals(CollageConstants.colors[4], view.backgroundPaint.getColor());
        // Swatch 1 opens the colour panel instead of applying a colour; that panel's child 3 gives
        // hue 90, saturation 0.6, value 0.9.
        frameColors.getChildAt(1).performClick();
        LinearLayout panel = activity.findViewById(R.id.color_picker_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        panel.getChildAt(3).performClick();
        assertEquals(Color.HSVToColor(new float[]{90f, 0.6f, 0.9f}), view.backgroundPaint.getColor());

        // Cell 2 is still selected from the earlier tap, so deleting removes image 2, and the
        // image at index 3 moves down to index 2.
        Bitmap kept = activity.bitmaps[3];
        activity.findViewById(R.id.delete_image).performClick();
        clickPositive();
        assertEquals(3, activity.bitmaps.length);
        assertSame(kept, activity.bitmaps[2]);
        assertEquals(ShapeFactory.resourceIds[2].length, view.layouts.size());
        assertEquals(3, view.currentLayout().cells.length);
        assertSame(ShapeFactory.resourceIds[2], activity.premiumIconState.icons);
    }

    @Test
    public void effectsAndAdjustmentsChangeTheSelectedImage() throws Exception {
        selectFour();
        CollageActivity activity = startCollage();
        CollageView view = activity.collageView;
        RectF cell = view.currentLayout().cells[0].bounds;
        // Effects act on the selected cell, so cell 0 is selected first.
        tap(view, cell.centerX(), cell.centerY());

        activity.findViewById(R.id.filter).performClick();
        idle();
        // The effect list is found by its raw numeric id.
        RecyclerView filters = activity.effectFragment.getView().findViewById(2131362685);
        clickItem(filters, 13);
        // The effects run on worker threads, so this polls until the task reports FINISHED while
        // delivering main-looper messages.
        CollageFixtures.waitForEffects(activity);

        assertEquals(13, activity.adjustmentParams[0].filterIndex);
        // Equal red, green and blue within 2 at the centre show that filter 13 turned cell 0 gray.
        int gray = center(view.currentLayout().cells[0].bitmap);
        assertEquals(Color.red(gray), Color.green(gray), 2);
        assertEquals(Color.green(gray), Color.blue(gray), 2);
        // Cell 1 still shows its original bitmap object, so the filter touched only the selected
        // image.
        assertSame(activity.bitmaps[1], view.currentLayout().cells[1].bitmap);

        activity.findViewById(R.id.brightness).performClick();
        SeekBar seek = activity.effectFragment.getView().findViewById(2131362760);
        seek.setProgress(100);
        // setProgress does not report the end of a drag to the listener, so the stop callback is
        // called directly to apply the value.
        activity.effectFragment.seekListener.onStopTrackingTouch(seek);
        CollageFixtures.waitForEffects(activity);

        // Seek progress 100 is stored as a brightness of 250.
        assertEquals(250, activity.adjustmentParams[0].brightness);
        assertTrue(Color.red(center(view.currentLayout().cells[0].bitmap)) > Color.red(gray) + 50);
    }

    @Test
    public void aWrittenTextShowsOnTheCollage() throws Exception {
        selectFour();
        CollageActivity activity = startCollage();

        activity.findViewById(R.id.sticker).performClick();
        idle();
        View text = activity.writeTextFragment.getView();
        ((EditText) text.findViewById(R.id.text_input)).setText("Hello");
        text.findViewById(R.id.ok_btn).performClick();
        idle();

        assertEquals(1, activity.textStickers.size());
        assertEquals("Hello", activity.textStickers.get(0).text);
        // The newest child of the container is the last one, where the text view was added.
        View shown = activity.collageContainer.getChildAt(activity.collageContainer.getChildCount() - 1);
        assertTrue(shown instanceof TextSelectionView);
        assertFalse(activity.writeTextFragment.isAdded());
    }

    @Test
    public void saveWritesTheCollageAndOpensTheShareScreen() throws Exception {
        selectFour();
        CollageActivity activity = startCollage();

        // Save asks for confirmation first; after the positive button, idle delivers the task's
        // result.
        activity.findViewById(R.id.save_button).performClick();
        clickPositive();
        idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveAndShareActivity.class.getName(), next.getComponent().getClassName());
        String path = next.getStringExtra("path");
        assertTrue(path.contains("/EagleGallery/Photos/collage_"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved collage is square and at least collageSize wide.
        assertEquals(saved.getWidth(), saved.getHeight());
        assertTrue(saved.getWidth() >= activity.collageSize);
        // The ratio maps view coordinates to saved pixels; for example, a collageSize of 800 and a
        // saved width of 1600 give 2, so a cell centre at (200, 200) is read at (400, 400).
        float scale = saved.getWidth() / (float) activity.collageSize;
        CollageCell[] cells = activity.collageView.currentLayout().cells;
        for (int i = 0; i < 4; i++) {
            // Cell i must show fixture colour i; the tolerance of 24 per channel allows for the
            // loss in the JPEG inputs.
            int pixel = saved.getPixel((int) (cells[i].bounds.centerX() * scale), (int) (cells[i].bounds.centerY() * scale));
            assertEquals(Color.red(COLORS[i]), Color.red(pixel), 24);
            assertEquals(Color.green(COLORS[i]), Color.green(pixel), 24);
            assertEquals(Color.blue(COLORS[i]), Color.blue(pixel), 24);
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSaveThatCannotWriteOpensNoShareScreen() throws Exception {
        selectFour();
        CollageActivity activity = startCollage();
        // A plain file stands where the collage's folder would be made.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "EagleGallery/Photos");
        // The parent folders are made first so that createNewFile can succeed; the assert confirms
        // that the file did not exist before.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());

        activity.findViewById(R.id.save_button).performClick();
        clickPositive();
        idle();

        // With the folder path blocked, no share screen starts and the screen stays open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void leavingShowsTheAdWaitThenCloses() throws Exception {
        selectFour();
        CollageActivity activity = startCollage();

        // Back asks for confirmation; after the positive button the screen waits before finishing.
        activity.onBackPressed();
        clickPositive();
        assertFalse(activity.isFinishing());
        // Moves main-looper time two seconds forward so that the delayed close runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(activity.isFinishing());
    }

    /**
     * Integer division picks the centre; a 120x90 bitmap is read at (60, 45).
     */
    static int center(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Scrolls the list to the item, lays it out and taps it. */
    static void clickItem(RecyclerView list, int position) {
        // Scrolling first brings the item into the range the list binds.
        list.scrollToPosition(position);
        // Under the test runner the list has no size of its own, so it is measured and laid out at
        // exactly 320x64; without this, findViewHolderForAdapterPosition finds no holder and the
        // click throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(64, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 64);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Presses the positive button of the most recent dialog, then runs the main looper so that the
     * work it posts is done.
     */
    static void clickPositive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void tap(View view, float x, float y) {
        // One finger goes down and lifts 50 ms later at the same point; both events use uptime, as
        // touch events do.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Two fingers about (x, y), first span apart, then moved out to the second span. */
    static void pinch(View view, float x, float y, float from, float to) {
        long now = SystemClock.uptimeMillis();
        // The first finger goes down where twoFingers will place pointer 0 for a span of from.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x - from / 2, y, 0));
        // Pointer index 1 is shifted into the action bits, so this event reports the second finger
        // going down.
        view.dispatchTouchEvent(twoFingers(now, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, from));
        // The first move sets the span to twice from and the second to twice to, so the step
        // between them scales by to over from; for 200 and 2000 that is 400 to 4000.
        view.dispatchTouchEvent(twoFingers(now, MotionEvent.ACTION_MOVE, x, y, from * 2));
        view.dispatchTouchEvent(twoFingers(now, MotionEvent.ACTION_MOVE, x, y, from * 2 * to / from));
        view.dispatchTouchEvent(twoFingers(now, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, from * 2 * to / from));
    }

    /**
     * Builds a two-pointer event with ids 0 and 1, placed symmetrically about x at height y, timed
     * 10 ms after time.
     */
    static MotionEvent twoFingers(long time, int action, float x, float y, float span) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = x + (i == 0 ? -span / 2 : span / 2);
            coords[i].y = y;
        }
        // The coordinates are passed as raw screen positions with a precision of 1 on each axis.
        return MotionEvent.obtain(time, time + 10, action, 2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }
}
