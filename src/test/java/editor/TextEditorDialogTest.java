/*
 * Robolectric test of the editor's text tool, in native graphics mode with the real-bitmap shadow.
 * The add-text button shows a TextEditorDialog, found by its tag. The test types text, picks a
 * font, shadow and colour row, confirms, and checks the single IconSticker's StickerTemplate. It
 * then taps the sticker to get a new dialog, changes the text, and checks that the same single
 * sticker was updated with its border shown again.
 */
package editor;

import static app.editor.EditorFixtures.idle;
import static app.editor.EditorFixtures.openTool;
import static app.editor.EditorFixtures.photo;
import static app.editor.EditorFixtures.shown;
import static app.editor.EditorFixtures.startEditor;
import static app.editor.EditorFixtures.stroke;
import static app.editor.EditorFixtures.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.RectF;
import android.widget.EditText;

import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.home.EditImageActivity;
import com.example.eaglegallery.ui.activities.home.EditImageActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import sticker.StickerTemplate;
import stickers.IconSticker;
import tools.ToolTypes;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = EditImageActivityTest.RealMediaBitmap.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextEditorDialogTest {

    @Test
    public void addsATextStickerWithTheChosenFontShadowAndColourThenEditsItsText() throws Exception {
        EditImageActivity activity = startEditor(photo(200, 100));
        openTool(activity, ToolTypes.TEXT);
        activity.findViewById(R.id.addTextButton).performClick();
        TextEditorDialog dialog = shown(activity, "TextEditorDialogFragment");
        ((EditText) dialog.getView().findViewById(R.id.add_text_edit_text)).setText("Hello");
        tapRow(dialog.getView().findViewById(R.id.font_list), 2);
        tapRow(dialog.getView().findViewById(R.id.shadow_list), 1);
        tapRow(dialog.getView().findViewById(R.id.color_list), 0);
        dialog.getView().findViewById(R.id.add_text_done_tv).performClick();
        idle();

        assertEquals(1, activity.photoEditorView.getStickers().size());
        IconSticker text = (IconSticker) activity.photoEditorView.getStickers().get(0);
        StickerTemplate data = text.textData;
        assertEquals("Hello", data.text);
        // Per the asserts, font row 2 gives "7.ttf", shadow row 1 gives preset 1, and colour row 0
        // gives #f44336.
        assertEquals("7.ttf", data.fontFamily);
        assertEquals(StickerTemplate.getShadowPresets().get(1).color, data.shadow.color);
        assertEquals(Color.parseColor("#f44336"), data.textColor);
        // The keyboard watcher measured the screen: nothing covers its bottom here.
        assertEquals(0, activity.getSharedPreferences("PHOTO_EDITOR_PRO", 0).getInt("height_of_notch", -1));

        // A tap on the sticker in hand opens it in the dialog again.
        RectF bounds = new RectF(0, 0, text.getWidth(), text.getHeight());
        text.matrix.mapRect(bounds);
        stroke(activity.photoEditorView, bounds.centerX(), bounds.centerY());
        TextEditorDialog again = shown(activity, "TextEditorDialogFragment");
        // Reopening shows a new dialog instance, not the first one.
        assertNotSame(dialog, again);
        assertFalse(text.borderVisible);
        ((EditText) again.getView().findViewById(R.id.add_text_edit_text)).setText("Bye");
        again.getView().findViewById(R.id.add_text_done_tv).performClick();
        idle();

        // The edit changes the text in place, so there is still just one sticker.
        assertEquals(1, activity.photoEditorView.getStickers().size());
        IconSticker edited = (IconSticker) activity.photoEditorView.getStickers().get(0);
        assertEquals("Bye", edited.textData.text);
        assertTrue(edited.borderVisible);
    }
}
