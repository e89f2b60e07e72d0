package app.album;

import static app.editor.EditorFixtures.openTool;
import static app.editor.EditorFixtures.photo;
import static app.editor.EditorFixtures.startEditor;
import static app.editor.EditorFixtures.stroke;
import static app.editor.EditorFixtures.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.home.EditImageActivity;
import com.example.eaglegallery.ui.activities.home.EditImageActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import sticker.DrawableSticker;
import sticker.PhotoIcon;
import sticker.Sticker;
import tools.ToolTypes;

/**
 * NATIVE graphics mode makes bitmaps and canvas draws produce real pixels, which the draw pass
 * below depends on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditImageActivityTest.RealMediaBitmap.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageViewTest {

    /**
     * Starts the editor on a 200x100 photo, opens the sticker tool and taps the first item on the
     * pager's first page, expecting one DrawableSticker. A drag from the sticker's centre must
     * move it by the drag, show the alpha bar and let the bar set its alpha. After one draw pass,
     * dragging the first icon outward must raise the matrix scale.
     */
    @Test
    public void aStickerFromThePagerIsAddedThenMovedScaledAndFaded() throws Exception {
        EditImageActivity activity = startEditor(photo(200, 100));
        openTool(activity, ToolTypes.STICKER);
        ViewPager pager = activity.findViewById(R.id.stickerViewPager);
        assertEquals(13, pager.getAdapter().getCount());
        RecyclerView firstPage = (RecyclerView) pager.getChildAt(0).findViewById(R.id.sticker_item_recycler);
        assertEquals(53, firstPage.getAdapter().getItemCount());
        tapRow(firstPage, 0);

        assertEquals(1, activity.photoEditorView.getStickers().size());
        Sticker sticker = activity.photoEditorView.getStickers().get(0);
        assertTrue(sticker instanceof DrawableSticker);

        // Selecting it shows the alpha bar, which fades it.
        float[] center = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        sticker.matrix.mapPoints(center);
        // The stroke ends 20 px right and 10 px down from its start, so the mapped centre should
        // move by exactly that, within half a pixel.
        stroke(activity.photoEditorView, center[0], center[1], center[0] + 10, center[1] + 5, center[0] + 20, center[1] + 10);
        assertEquals(View.VISIBLE, activity.stickerAlphaSeekBar.getVisibility());
        float[] moveTo = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        sticker.matrix.mapPoints(moveTo);
        assertEquals(center[0] + 20, moveTo[0], 0.5f);
        assertEquals(center[1] + 10, moveTo[1], 0.5f);
        activity.stickerAlphaSeekBar.setProgress(100);
        assertEquals(100, sticker.getAlpha());

        // Dragging the zoom icon (drawn at the sticker's corner) away from the centre makes the
        // sticker larger.
        View view = activity.photoEditorView;
        // Drawing into a throwaway bitmap is what the test relies on to fill zoom.lastX and lastY
        // before they are used as the stroke start.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        PhotoIcon zoom = activity.photoEditorView.icons.get(0);
        float scaleBefore = scale(sticker.matrix);
        stroke(activity.photoEditorView, zoom.lastX, zoom.lastY, zoom.lastX + 30, zoom.lastY + 30);
        assertTrue(scale(sticker.matrix) > scaleBefore);
    }

    /**
     * Takes the length of the matrix's first column, which gives the x scale whatever the
     * rotation: scale 2 rotated 90 degrees has MSCALE_X 0 and MSKEW_Y 2, so the result is 2.
     */
    public static float scale(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }
}
