/*
 * Checks the colour splash tool: after tapping row 4 of its filter list, the preview shows a grey
 * copy of the 200 by 100 photo.
 */
package app.editor;

import static app.editor.EditorFixtures.openTool;
import static app.editor.EditorFixtures.photo;
import static app.editor.EditorFixtures.shown;
import static app.editor.EditorFixtures.startEditor;
import static app.editor.EditorFixtures.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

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
public class FilterPreviewFragmentTest {

    @Test
    public void aSwatchTapShowsAGrayscaleCopyOfThePhoto() throws Exception {
        EditImageActivity activity = startEditor(photo(200, 100));
        openTool(activity, ToolTypes.COLOR_SPLASH);
        FilterPreviewFragment preview = shown(activity, "ColorSplashDialog");
        tapRow(preview.filterList, 4);

        // The preview is read back as a bitmap; a width of 200 shows it keeps the photo's size
        // rather than a thumbnail's.
        Bitmap shown = ((BitmapDrawable) preview.previewImage.getDrawable()).getBitmap();
        assertEquals(200, shown.getWidth());
        int red = shown.getPixel(20, 50);
        assertTrue(Color.red(red) > 0);
        // A grey pixel has equal red, green and blue; the tolerance of 2 allows for rounding, and
        // the red-above-zero check rules out an all-black preview.
        assertEquals(Color.red(red), Color.green(red), 2);
        assertEquals(Color.red(red), Color.blue(red), 2);
    }
}
