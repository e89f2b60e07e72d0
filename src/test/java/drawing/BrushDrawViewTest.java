/*
 * Robolectric tests of the editor's brush, run in native graphics mode with the real-bitmap shadow
 * from EditImageActivityTest so that drawing produces real pixels. Through EditorFixtures they
 * start the editor on a generated photo, open the brush tool, and draw strokes as touch gestures
 * on BrushDrawView. They then either save the photo and read back its pixels, or check the view's
 * action stack under undo and redo.
 */
package drawing;

import static app.editor.EditorFixtures.idle;
import static app.editor.EditorFixtures.openTool;
import static app.editor.EditorFixtures.photo;
import static app.editor.EditorFixtures.startEditor;
import static app.editor.EditorFixtures.stroke;
import static app.editor.EditorFixtures.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.home.EditImageActivity;
import com.example.eaglegallery.ui.activities.home.EditImageActivityTest;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import tools.ToolTypes;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditImageActivityTest.RealMediaBitmap.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrushDrawViewTest {

    @Test
    public void paintStrokeInTheChosenColourIsMergedIntoThePhotoAndTheEraserTakesPartBack() throws Exception {
        EditImageActivity activity = startEditor(photo(600, 400));
        openTool(activity, ToolTypes.BRUSH);
        BrushDrawView view = (BrushDrawView) activity.editorTools.drawView;
        assertEquals(View.VISIBLE, view.getVisibility());
        // Row 3 of the colour list picks the colour whose channels the saved-pixel check expects,
        // within 8 per channel.
        tapRow(activity.colorRecyclerView, 3);
        int w = view.getWidth(), h = view.getHeight();
        // A horizontal stroke across the middle from 10% to 90% of the width; the later eraser
        // stroke runs down at 80% and crosses it.
        stroke(view, w * 0.1f, h * 0.5f, w * 0.5f, h * 0.5f, w * 0.9f, h * 0.5f);
        activity.eraserIcon.performClick();
        idle();
        // the layer stays over the photo as it was, so the first stroke stays where it was drawn
        assertEquals(w + "x" + h, view.getWidth() + "x" + view.getHeight());
        stroke(view, w * 0.8f, h * 0.2f, w * 0.8f, h * 0.8f);

        activity.findViewById(R.id.brushButtons).findViewById(R.id.panelDone).performClick();
        idle();
        activity.findViewById(R.id.imgSave).performClick();
        idle();

        // The saved photo keeps its 3:2 shape, with the strokes where they were drawn over it.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "EagleGallery");
        // Takes the first entry, so the folder must hold only the file saved here.
        Bitmap saved = BitmapFactory.decodeFile(folder.listFiles()[0].getPath());
        w = saved.getWidth();
        h = saved.getHeight();
        // Height must be two thirds of the width within one pixel; for 600 wide that is 400.
        assertEquals(w * 2 / 3f, h, 1);
        // A quarter of the width lies on the paint stroke and away from the eraser line at 80%.
        int painted = saved.getPixel(w / 4, h / 2);
        assertEquals(0x9C, Color.red(painted), 8);
        assertEquals(0x27, Color.green(painted), 8);
        assertEquals(0xB0, Color.blue(painted), 8);
        // The eraser let the photo's blue half through again.
        int erased = saved.getPixel(w * 8 / 10, h / 2);
        assertTrue(Color.red(erased) < 0x20 && Color.blue(erased) > 0x80);
        // Once the strokes are merged into the photo on save, the view holds no draw actions.
        assertTrue(view.drawActions.isEmpty());
    }

    @Test
    public void magicBrushStampsAStrokeThatUndoTakesBackWholeAndRedoRestores() throws Exception {
        EditImageActivity activity = startEditor(photo(200, 100));
        openTool(activity, ToolTypes.BRUSH);
        activity.magicText.performClick();
        idle();
        BrushDrawView view = (BrushDrawView) activity.editorTools.drawView;
        int w = view.getWidth(), h = view.getHeight();
        stroke(view, w * 0.1f, h * 0.5f, w * 0.4f, h * 0.5f, w * 0.7f, h * 0.5f, w * 0.95f, h * 0.5f);
        // One magic stroke pushes several stamp actions, and the top one has no path, unlike a
        // paint stroke.
        int stamps = view.drawActions.size();
        assertTrue(stamps > 1);
        assertNull(view.drawActions.peek().path);

        activity.paintText.performClick();
        stroke(view, w * 0.2f, h * 0.2f, w * 0.8f, h * 0.8f);
        // A paint stroke adds a single action on top of the stamps.
        assertEquals(stamps + 1, view.drawActions.size());

        // The first undo drops the paint stroke's action, the second drops every stamp of the
        // magic stroke at once, and redo brings all the stamps back.
        activity.undoIcon.performClick();
        assertEquals(stamps, view.drawActions.size());
        activity.undoIcon.performClick();
        assertTrue(view.drawActions.isEmpty());
        activity.redoIcon.performClick();
        assertEquals(stamps, view.drawActions.size());
    }
}
