/*
 * Checks the mosaic tool end to end. The tool offers six entries and row 1 is picked. Two strokes
 * are drawn and undo and redo are exercised. Saving then must write the pixelated stroke into the
 * 200 by 100 photo and leave the area beside it unchanged.
 */
package app.editor;

import static app.editor.EditorFixtures.idle;
import static app.editor.EditorFixtures.openTool;
import static app.editor.EditorFixtures.photo;
import static app.editor.EditorFixtures.shown;
import static app.editor.EditorFixtures.startEditor;
import static app.editor.EditorFixtures.stroke;
import static app.editor.EditorFixtures.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
public class MosaicFragmentTest {

    @Test
    public void pixelateStrokeIsComposedIntoThePhotoAtItsSize() throws Exception {
        EditImageActivity activity = startEditor(photo(200, 100));
        openTool(activity, ToolTypes.MOSAIC);
        MosaicFragment mosaic = shown(activity, "SplashDialog");
        assertEquals(6, mosaic.toolList.getAdapter().getItemCount());
        tapRow(mosaic.toolList, 1);

        // A stroke down the photo at x = 125, inside the pixel cell that starts at x = 100.
        float x = 125f * mosaic.mosaicView.getWidth() / 200;
        int h = mosaic.mosaicView.getHeight();
        stroke(mosaic.mosaicView, x, 0, x, h / 2f, x, h);
        stroke(mosaic.mosaicView, 10, 10, 20, 20);
        mosaic.getView().findViewById(R.id.mosaicUndo).performClick();
        // Two strokes, then an undo, leave one path. The redo brings the second path back, and the
        // next undo removes it again, so one path stays and one waits on the redo stack.
        assertEquals(1, mosaic.mosaicView.paths.size());
        mosaic.getView().findViewById(R.id.mosaicRedo).performClick();
        mosaic.getView().findViewById(R.id.mosaicUndo).performClick();
        assertEquals(1, mosaic.mosaicView.paths.size());
        assertEquals(1, mosaic.mosaicView.redoStack.size());

        mosaic.getView().findViewById(R.id.imgSave).performClick();
        idle();

        // The saved photo keeps its size, so the samples below can use photo coordinates directly.
        Bitmap result = activity.photoEditorView.getCurrentBitmap();
        assertEquals(200, result.getWidth());
        assertEquals(100, result.getHeight());
        // Under the stroke: the cell's colour, sampled at its left edge (blue 100 * 255 / 200).
        assertEquals(127, Color.blue(result.getPixel(125, 50)), 3);
        // Beside it the photo is as it was (blue 175 * 255 / 200).
        assertEquals(223, Color.blue(result.getPixel(175, 50)), 3);
        // An editState of 1 and the missing SplashDialog tag show that the save was taken and the
        // tool closed.
        assertEquals(1, activity.editState);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("SplashDialog"));
    }
}
