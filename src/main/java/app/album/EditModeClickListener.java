/*
 * Click listener whose mode, set at construction, decides what a toolbar tap does in the image
 * editor. It can show the tools, drop the sticker selection, go back, run an EditImageTask, or
 * switch the drawing panel between eraser, magic brush and paint. The drawing modes choose which
 * seek bar and list are visible. Magic and paint highlight their own tab label with a background
 * and colour, while the eraser leaves all three labels plain. Each then configures the editor's
 * draw view through editorTools.
 */
package app.album;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.eaglegallery.ui.activities.home.EditImageActivity;

import app.task.EditorTools;
import app.editor.MagicBrush;
import drawing.BrushDrawView;
import editor.effects.MagicBrushAdapter;
import editor.effects.SwatchAdapter;

/*
*  Click handling for the editor toolbar: panels, stickers, back, save and the eraser, magic brush and paint modes
*/
public final class EditModeClickListener implements View.OnClickListener {

    public final EditImageActivity editor;
    /**
     * Values 0 to 6 have their own cases. Every other value selects paint mode.
     */
    public final int mode;

    public EditModeClickListener(EditImageActivity editor, int mode) {
        this.mode = mode;
        this.editor = editor;
    }

    @Override
    public final void onClick(View v) {
        EditImageActivity editor = this.editor;
        switch (this.mode) {
            case 0:
                // Hides the option strip and brings the main tools back up.
                editor.optionsLayout.setVisibility(View.GONE);
                editor.slideUp(editor.toolsLayout);
                return;
            case 1:
                // Clearing the handled sticker removes the selection before the sticker tools are
                // hidden.
                editor.photoEditorView.setHandlingSticker(null);
                editor.hideStickerTools();
                return;
            case 2: {
                int state = EditImageActivity.STATE_FLAG;
                editor.onBackPressed();
                return;
            }
            case 3: {
                int state = EditImageActivity.STATE_FLAG;
                editor.getClass();
                // Each click runs a new task instance, since an AsyncTask instance can be executed
                // only once.
                new EditImageTask(editor, 3).execute(new Void[0]);
                return;
            }
            case 4:
                editor.brushSizeSeekBar.setVisibility(View.GONE);
                editor.colorRecyclerView.setVisibility(View.GONE);
                editor.eraserSizeSeekBar.setVisibility(View.VISIBLE);
                editor.magicBrushRecyclerView.setVisibility(View.GONE);
                editor.brushText.setBackgroundResource(0);
                editor.brushText.setTextColor(ContextCompat.getColor(editor, 2131099777));
                editor.magicText.setBackgroundResource(0);
                editor.magicText.setTextColor(ContextCompat.getColor(editor, 2131099777));
                editor.paintText.setBackgroundResource(0);
                editor.paintText.setTextColor(ContextCompat.getColor(editor, 2131099777));
                // Eraser mode swaps the eraser icon and resets all three tab labels to the plain
                // colour.
                editor.eraserIcon.setImageResource(2131231180);
                editor.editorTools.enableEraser();
                // Resets the eraser size bar to 20. A change listener on the bar hears this only
                // if the progress actually changes.
                editor.eraserSizeSeekBar.setProgress(20);
                return;
            case 5: {
                int state = EditImageActivity.STATE_FLAG;
                editor.showToolsPanel();
                return;
            }
            case 6:
                editor.brushSizeSeekBar.setVisibility(View.VISIBLE);
                editor.colorRecyclerView.setVisibility(View.GONE);
                editor.eraserSizeSeekBar.setVisibility(View.GONE);
                editor.magicBrushRecyclerView.setVisibility(View.VISIBLE);
                editor.eraserIcon.setImageResource(2131231179);
                editor.magicText.setBackground(ContextCompat.getDrawable(editor, 2131230932));
                editor.magicText.setTextColor(ContextCompat.getColor(editor, 2131100299));
                editor.brushText.setBackgroundResource(0);
                editor.brushText.setTextColor(ContextCompat.getColor(editor, 2131099777));
                editor.paintText.setBackgroundResource(0);
                editor.paintText.setTextColor(ContextCompat.getColor(editor, 2131099777));


                // Magic Brush Mode
                EditorTools editorTools = editor.editorTools;
                // The brush list is built afresh and its first entry taken, so entering this mode
                // always starts from the first magic brush.
                MagicBrush magicBrush = (MagicBrush) MagicBrushAdapter.createBrushes(editor.getApplicationContext()).get(0);
                ((BrushDrawView) editorTools.drawView).setCurrentMagicBrush(magicBrush);
                ((BrushDrawView) editor.editorTools.drawView).setDrawMode(3);

                editor.editorTools.setBrushDrawingMode(true);

                MagicBrushAdapter magicBrushAdapter = (MagicBrushAdapter) editor.magicBrushRecyclerView.getAdapter();
                if (magicBrushAdapter != null) {
                    // The adapter's selection moves to 0 to match the brush just chosen, and
                    // notifyDataSetChanged redraws the list so the highlight follows. With no
                    // adapter set, only the scroll happens.
                    magicBrushAdapter.selectedPosition = 0;
                }
                editor.magicBrushRecyclerView.scrollToPosition(0);
                if (magicBrushAdapter != null) {
                    magicBrushAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                editor.brushSizeSeekBar.setVisibility(View.VISIBLE);
                editor.colorRecyclerView.setVisibility(View.VISIBLE);

                // Paint mode does the same reset on the colour swatches: selection 0, scroll to
                // the start, then a full refresh.
                SwatchAdapter swatchAdapter = (SwatchAdapter) editor.colorRecyclerView.getAdapter();
                if (swatchAdapter != null) {
                    swatchAdapter.selectedPosition = 0;
                }
                editor.colorRecyclerView.scrollToPosition(0);
                if (swatchAdapter != null) {
                    swatchAdapter.notifyDataSetChanged();
                }
                editor.eraserSizeSeekBar.setVisibility(View.GONE);
                editor.magicBrushRecyclerView.setVisibility(View.GONE);
                editor.eraserIcon.setImageResource(2131231179);
                editor.magicText.setBackgroundResource(0);
                editor.magicText.setTextColor(ContextCompat.getColor(editor, 2131099777));
                editor.brushText.setBackgroundResource(0);
                editor.brushText.setTextColor(ContextCompat.getColor(editor, 2131099777));
                editor.paintText.setBackground(ContextCompat.getDrawable(editor, 2131230932));
                editor.paintText.setTextColor(ContextCompat.getColor(editor, 2131100299));
                ((BrushDrawView) editor.editorTools.drawView).setDrawMode(2);
                // Paint uses draw mode 2 where the magic brush uses 3. The size bar is reset to
                // 20, as in eraser mode.
                editor.editorTools.setBrushDrawingMode(true);
                editor.brushSizeSeekBar.setProgress(20);
                return;
        }
    }
}
