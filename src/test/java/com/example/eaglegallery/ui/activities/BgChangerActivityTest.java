/*
 * Drives BgChangerActivity through its own views under native graphics. Each test puts its input
 * bitmap into DashboardActivity.Companion's shared bitmap before building the activity. The first
 * test picks a colour in the picker dialog, saves through the bottom sheet and decodes the written
 * PNG to check its pixels. The second test checks that the back confirmation dialog finishes the
 * activity only on OK and clears the shared bitmap. Dialogs are reached through ShadowDialog's
 * latest dialog, so which dialog a lookup returns depends on the order of clicks.
 */
package com.example.eaglegallery.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.eaglegallery.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import colorpicker.ColorPickerView;

/** The cut-out over a picked colour, saved as a picture that SaveAndShareActivity then shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.example.eaglegallery.ads.App.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BgChangerActivityTest {

    /**
     * Advancing the main looper by 100 ms per round runs delayed posts as well as pending ones;
     * the 20 ms sleep gives background threads time, and after 15 seconds the test fails with
     * "timed out".
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Depth-first search of the view tree that returns the first ColorPickerView found, or null
     * when the tree holds none.
     */
    private static ColorPickerView findWheel(View view) {
        if (view instanceof ColorPickerView) return (ColorPickerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorPickerView found = findWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void pickedColourIsTheBackgroundOfTheSavedPicture() throws Exception {
        // A 60x60 bitmap starts fully transparent, so only the square from 10 to 50 is opaque
        // green: its centre pixel (30, 30) is green and its corners stay clear.
        Bitmap cutOut = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        Paint green = new Paint();
        green.setColor(Color.GREEN);
        new Canvas(cutOut).drawRect(10, 10, 50, 50, green);
        DashboardActivity.Companion.setSharedBitmap(cutOut);
        BgChangerActivity activity = Robolectric.buildActivity(BgChangerActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.backgroundsRecyclerView);
        // Position 2 of the backgrounds list must be bound before it can be clicked, and the
        // floating image must already hold the cut-out.
        waitFor(() -> activity.floatingImage.getDrawable() != null && list.findViewHolderForAdapterPosition(2) != null);

        // The colour picker item; a touch at the wheel's right edge picks red.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView wheel = findWheel(picker.getWindow().getDecorView());
        assertNotNull(wheel);
        // Only ACTION_DOWN is dispatched, one pixel inside the right edge at half height, and the
        // colour is read right away, so the wheel has to update its selection on the down event;
        // green and blue below 10 are tolerated rather than exactly 0.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() - 1, wheel.getHeight() / 2f, 0));
        int picked = wheel.getSelectedColor();
        assertTrue(Color.red(picked) == 255 && Color.green(picked) < 10 && Color.blue(picked) < 10);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cast needs the background to be a ColorDrawable; its colour must equal the picked
        // one exactly after OK.
        assertEquals(picked, ((ColorDrawable) activity.backGroundColor.getBackground()).getColor());

        // Not purchased: Save opens the sheet, whose save button saves.
        activity.findViewById(R.id.btnSave).performClick();
        assertTrue(activity.bottomSheetDialog.isShowing());
        activity.bottomSheetDialog.findViewById(R.id.btnSave).performClick();
        // The lambda stores the started intent in this array so it can be read after waitFor
        // returns; getNextStartedActivity removes each intent it returns.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(SaveAndShareActivity.class.getName(), next[0].getComponent().getClassName());
        // The saved file's path travels in the "path" extra of the intent that opens
        // SaveAndShareActivity.
        File saved = new File(next[0].getStringExtra("path"));
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        // The picture is as wide as parentLayout; its corner pixel shows the picked background and
        // its centre shows the cut-out's green, so the cut-out is drawn over the chosen colour.
        assertEquals(activity.parentLayout.getWidth(), picture.getWidth());
        assertEquals(picked, picture.getPixel(0, 0));
        assertEquals(Color.GREEN, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksAndLeavesOnlyOnOk() throws Exception {
        // A blank 10x10 bitmap is enough here; this test looks only at the back dialog.
        DashboardActivity.Companion.setSharedBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        BgChangerActivity activity = Robolectric.buildActivity(BgChangerActivity.class).setup().get();
        activity.findViewById(R.id.btnBackPress).performClick();
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btnYes).performClick();
        // btnYes closes the dialog and keeps the activity open.
        assertTrue(!ask.isShowing() && !activity.isFinishing());

        activity.findViewById(R.id.btnBackPress).performClick();
        // The second back press opens a new dialog, and getLatestDialog returns that one rather
        // than the one closed above.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(null, DashboardActivity.Companion.getSharedBitmap());
    }
}
