/*
 * Covers SplashFragment as the splash tool and as the blur tool. In the splash test, Done writes
 * the shape and its white frame into the photo. In the blur test, brush strokes build an undo and
 * redo history. whitePixels counts near-white pixels, so the splash test can prove a frame
 * appeared in a photo that had none.
 */
package app.editor;

import static app.editor.EditorFixtures.idle;
import static app.editor.EditorFixtures.openTool;
import static app.editor.EditorFixtures.photo;
import static app.editor.EditorFixtures.shown;
import static app.editor.EditorFixtures.startEditor;
import static app.editor.EditorFixtures.stroke;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.home.EditImageActivity;
import com.example.eaglegallery.ui.activities.home.EditImageActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import tools.ToolTypes;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditImageActivityTest.RealMediaBitmap.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SplashFragmentTest {

    @Test
    public void applyDrawsTheSplashShapeAndItsFrameIntoThePhoto() throws Exception {
        EditImageActivity activity = startEditor(photo(200, 100));
        Bitmap before = activity.photoEditorView.getCurrentBitmap();
        // The starting photo must have no near-white pixels, or the later count could not show
        // that the frame was added.
        assertEquals(0, whitePixels(before));
        openTool(activity, ToolTypes.SPLASH);
        SplashFragment splash = shown(activity, "SplashDialog");
        assertTrue(splash.isSplashMode);
        // In splash mode the icon list holds 14 entries, while the blur tool below holds 9.
        assertEquals(14, splash.iconList.getAdapter().getItemCount());

        splash.getView().findViewById(R.id.btnDone).performClick();
        idle();

        Bitmap after = activity.photoEditorView.getCurrentBitmap();
        // Done must put a different bitmap instance in place, still 200 by 100.
        assertNotSame(before, after);
        assertEquals(200, after.getWidth());
        assertEquals(100, after.getHeight());
        // The shape's frame (a white ring) is drawn into the photo.
        assertTrue(whitePixels(after) > 0);
        assertEquals(1, activity.editState);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SplashDialog"));
    }

    @Test
    public void blurBrushStrokesUndoAndRedo() throws Exception {
        EditImageActivity activity = startEditor(photo(200, 100));
        openTool(activity, ToolTypes.BLUR);
        SplashFragment blur = shown(activity, "SplashDialog");
        assertEquals(9, blur.iconList.getAdapter().getItemCount());
        blur.labelText.performClick();
        int w = blur.splashView.getWidth(), h = blur.splashView.getHeight();
        // One stroke across the middle and one down it give two separate paths.
        stroke(blur.splashView, w * 0.2f, h * 0.5f, w * 0.8f, h * 0.5f);
        stroke(blur.splashView, w * 0.5f, h * 0.2f, w * 0.5f, h * 0.8f);
        assertEquals(2, blur.splashView.paths.size());

        blur.getView().findViewById(R.id.undoViewButton).performClick();
        assertEquals(1, blur.splashView.paths.size());
        // The third undo finds no path left, and the count stays at zero without an error.
        blur.getView().findViewById(R.id.undoViewButton).performClick();
        blur.getView().findViewById(R.id.undoViewButton).performClick();
        assertEquals(0, blur.splashView.paths.size());
        blur.getView().findViewById(R.id.redoViewButton).performClick();
        assertEquals(1, blur.splashView.paths.size());
        // A new stroke drops what was left to redo.
        stroke(blur.splashView, w * 0.1f, h * 0.1f, w * 0.9f, h * 0.9f);
        blur.getView().findViewById(R.id.redoViewButton).performClick();
        assertEquals(2, blur.splashView.paths.size());
    }

    /**
     * Counts pixels whose red, green and blue are all above 240, so near-white counts as white; it
     * reads each pixel once, which is 20,000 calls for a 200 by 100 bitmap.
     */
    public static int whitePixels(Bitmap bitmap) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int pixel = bitmap.getPixel(x, y);
                if (Color.red(pixel) > 240 && Color.green(pixel) > 240 && Color.blue(pixel) > 240) {
                    count++;
                }
            }
        }
        return count;
    }
}
