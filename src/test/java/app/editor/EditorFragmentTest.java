/*
 * Drives the photo editor's body tools under Robolectric with native graphics, using the fragment
 * tagged BeautyDialog opened on a 200 by 100 photo. The first test walks through bust, waist and
 * smoothing in turn, then saves. After the save it checks for a new bitmap on the activity, an
 * editState of 1 and no remaining BeautyDialog. The second test checks that each tool's tip dialog
 * keeps appearing until its OK button clears the matching preference flag. Both call idle() after
 * clicks so that posted work runs before the asserts.
 */
package app.editor;

import static app.editor.EditorFixtures.idle;
import static app.editor.EditorFixtures.openTool;
import static app.editor.EditorFixtures.photo;
import static app.editor.EditorFixtures.shown;
import static app.editor.EditorFixtures.startEditor;
import static app.editor.EditorFixtures.stroke;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.SeekBar;

import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.home.EditImageActivity;
import com.example.eaglegallery.ui.activities.home.EditImageActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import sticker.ImageSticker;
import tools.ToolTypes;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditImageActivityTest.RealMediaBitmap.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorFragmentTest {

    @Test
    public void bodyToolsDeformSmoothTheSkinAndSaveIntoTheEditor() throws Exception {
        EditImageActivity activity = startEditor(photo(200, 100));
        Bitmap before = activity.photoEditorView.getCurrentBitmap();
        // Setting first_boob and first_waise to false keeps the bust and waist tips from appearing
        // over this test, as the second test shows these flags gate the tips; commit() writes them
        // before the next click.
        activity.getSharedPreferences("PHOTO_EDITOR_PRO", 0).edit()
                .putBoolean("first_boob", false).putBoolean("first_waise", false).commit();
        openTool(activity, ToolTypes.BEAUTY);
        EditorFragment body = shown(activity, "BeautyDialog");

        // Bust: two handles, and the ruler's degrees become the bloat the deform filter runs.
        body.getView().findViewById(R.id.adjustLayout).performClick();
        idle();
        assertNotNull(body.deformFilter);
        assertEquals(2, body.photoEditorView.getStickers().size());
        assertEquals(0, ((ImageSticker) body.photoEditorView.getStickers().get(0)).type);
        int w = body.degreeSeekBar.getWidth(), h = body.degreeSeekBar.getHeight();
        // A drag from 80% to 50% of the ruler's width at mid-height turns it by some positive
        // number of degrees; only its sign and its match with currentToolIndex are checked.
        stroke(body.degreeSeekBar, w * 0.8f, h / 2f, w * 0.5f, h / 2f);
        assertTrue(body.degreeSeekBar.currentDegrees > 0);
        assertEquals(body.degreeSeekBar.currentDegrees, body.currentToolIndex);

        // Waist: the circle brush drags from the touch start.
        body.getView().findViewById(R.id.effectsLayout).performClick();
        idle();
        assertTrue(body.photoEditorView.getStickers().isEmpty());
        stroke(body.photoEditorView, 30, 30, 40, 35, 50, 40);
        // After the stroke 30,30 then 40,35 then 50,40, the start point equals the last point, so
        // it is moved on with each move event rather than kept at the first touch.
        assertEquals(50, body.touchStartX, 0.01f);
        assertEquals(40, body.touchStartY, 0.01f);

        SeekBar smooth = body.getView().findViewById(R.id.stickerRecycler);
        smooth.setProgress(40);
        // setProgress does not call onStopTrackingTouch, so the test calls the listener itself;
        // the expected config carries the slider value 40.
        body.seekChangeListener.onStopTrackingTouch(smooth);
        assertEquals("@beautify face 1 40 640", body.glView.filterConfig);

        body.getView().findViewById(R.id.save_button).performClick();
        idle();
        assertNotSame(before, activity.photoEditorView.getCurrentBitmap());
        assertEquals(1, activity.editState);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("BeautyDialog"));
    }

    @Test
    public void eachBodyToolShowsItsTipOnlyUntilItIsDismissed() throws Exception {
        EditImageActivity activity = startEditor(photo(200, 100));
        openTool(activity, ToolTypes.BEAUTY);
        EditorFragment body = shown(activity, "BeautyDialog");
        SharedPreferences prefs = activity.getSharedPreferences("PHOTO_EDITOR_PRO", 0);
        // The two arrays are parallel: clicking tools[i] must clear flags[i], so their orders have
        // to stay matched.
        int[] tools = {R.id.adjustLayout, R.id.croppingLayout, R.id.stickerLayout, R.id.effectsLayout};
        String[] flags = {"first_boob", "first_face", "first_hip", "first_waise"};
        for (int i = 0; i < tools.length; i++) {
            body.getView().findViewById(tools[i]).performClick();
            idle();
            Dialog tip = ShadowDialog.getLatestDialog();
            assertTrue(tip.isShowing());
            tip.findViewById(R.id.btn_ok).performClick();
            idle();
            assertFalse(tip.isShowing());
            assertFalse(prefs.getBoolean(flags[i], true));

            body.getView().findViewById(tools[i]).performClick();
            idle();
            // Clicking the same tool again opens no new dialog, so the latest dialog is still the
            // dismissed tip.
            assertSame(tip, ShadowDialog.getLatestDialog());
        }
    }
}
