/*
 * Dispatches a tap on an edit tool row. The row's EditMenuItem toolId is stored on the host
 * EditImageActivity and mapped through ToolTypes.indexOf to a case that opens a panel, starts a
 * background task or shows a dialog. The holder's owner adapter supplies both the menu list, in
 * its fragment field, and the activity, in its data field. Panel cases hide the tool panel and
 * slide the options panel down while sliding their own panel up. Task cases start an
 * EditImageTask, and dialog cases hand the current bitmap to a new fragment. Every tap ends by
 * clearing the handled sticker.
 */
package editor.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.example.eaglegallery.ui.activities.home.EditImageActivity;

import java.text.MessageFormat;
import java.util.ArrayList;

import androidx.constraintlayout.widget.ConstraintSet;

import app.album.EditImageTask;
import app.editor.CropFragment;
import app.editor.EditorFragment;
import app.editor.FilterPreviewFragment;
import app.gl.EditGlView;
import app.image.ImageFilters;
import app.task.EditorTools;
import tools.ToolTypes;
import drawing.BrushDrawView;

public final class EditToolClickListener implements View.OnClickListener {

    public final ToolViewHolder holder;

    public EditToolClickListener(ToolViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ToolViewHolder holder = this.holder;
        // Looks up the tapped EditMenuItem by adapter position in the owner's list.
        final int tool = ((EditMenuItem)((ArrayList)holder.owner.fragment).get(holder.getAdapterPosition())).toolId;
        EditImageActivity activity = (EditImageActivity)holder.owner.data;
        // Stored before dispatch; PresetClickListener later reads currentTool and sets a 0.7
        // intensity only when it equals 10.
        activity.currentTool = tool;

        // Cases are results of ToolTypes.indexOf, not raw tool ids; unmatched values fall to
        // default and only clear the sticker.
        switch (ToolTypes.indexOf(tool)) {
            case 1:
                activity.showDrawPanel();
                // Brush mode is switched on before the brush panel slides in and the editor is
                // re-anchored.
                activity.editorTools.setBrushMode(true);
                activity.slideDown(activity.optionsPanel);
                activity.slideUp(activity.brushPanel);
                activity.toolPanel.setVisibility(View.GONE);
                activity.setToolbarVisible(true);

                // Re-anchors the editor container to the root's top, left and right, and its
                // bottom to the top of the bottom tools layout.
                ConstraintSet set = new ConstraintSet();
                set.clone(activity.rootLayout);
                // Without the is_purchased preference, the top gets a 120 dp margin converted to
                // pixels by dpToPx; with it, there is no margin.
                if(!activity.getApplicationContext().getSharedPreferences("PHOTO_EDITOR_PRO", Context.MODE_PRIVATE).getBoolean("is_purchased", false)) {
                    set.connect(activity.editorContainer.getId(),3, activity.rootLayout.getId(),3, ImageFilters.dpToPx(activity.getApplicationContext(), 120));

                } else{
                    set.connect(activity.editorContainer.getId(),3, activity.rootLayout.getId(),3, 0);
                }
                set.connect(activity.editorContainer.getId(),1, activity.rootLayout.getId(),1, 0);
                set.connect(activity.editorContainer.getId(),4, activity.bottomToolsLayout.getId(),3, 0);
                set.connect(activity.editorContainer.getId(),2, activity.rootLayout.getId(),2, 0);

                // Applied once, after all four connections are set.
                set.applyTo(activity.rootLayout);

                ((BrushDrawView) activity.editorTools.drawView).setDrawMode(1);
                activity.refreshDrawPanel();

                break;
            case 2:
                activity.toolPanel.setVisibility(View.GONE);
                activity.photoEditorView.setLocked(false);
                activity.showFilterPanel();
                activity.slideDown(activity.optionsPanel);
                activity.slideUp(activity.textPanel);
                // Unlocks the photo editor view and shows the adjust container alongside the text
                // panel.
                activity.adjustContainer.setVisibility(View.VISIBLE);

                break;
            case 4:
                activity.toolPanel.setVisibility(View.GONE);
                // Runs EditImageTask in mode 0; modes 0 and 1 hide the tool panel first, while
                // modes 6 and 7 leave it shown.
                new EditImageTask(activity, 0).execute(new Void[0]);
                break;
            case 6:
                // Crop starts from the current rendered bitmap, with the activity set as the
                // fragment's cropListener.
                Bitmap merge = activity.photoEditorView.getCurrentBitmap();
                CropFragment cropFragment = new CropFragment();
                cropFragment.originalBitmap = merge;
                cropFragment.cropListener = activity;
                cropFragment.show(activity.getSupportFragmentManager(), "CropDialogFragment");
                break;
            case 7:
                activity.toolPanel.setVisibility(View.GONE);
                activity.photoEditorView.setLocked(false);
                activity.slideDown(activity.optionsPanel);
                activity.slideUp(activity.adjustPanel);
                break;
            case 8:
                activity.toolPanel.setVisibility(View.GONE);
                activity.filterContainer.setVisibility(View.VISIBLE);
                // A fresh adjust adapter each time resets all four presets and the selection to
                // position 0.
                activity.optionsAdapter = new EditOptionsAdapter(activity.getApplicationContext(), activity);
                activity.optionsRecycler.setAdapter(activity.optionsAdapter);
                EditOptionsAdapter f = activity.optionsAdapter;
                ((EditImageActivity) f.listener).applyFilterPreset((FilterPreset) ((ArrayList) f.filters).get(0));
                EditorTools editorTools = activity.editorTools;
                f = activity.optionsAdapter;
                // Builds the GL filter config from the adapter's config string, passing the four
                // preset values as MessageFormat arguments. The config is sent to the GL view
                // before the filter panel slides in.
                String filterConfig = MessageFormat.format((String) f.items,
                        ""+((FilterPreset) ((ArrayList) f.filters).get(0)).value,""+((FilterPreset) ((ArrayList) f.filters).get(1)).value,
                        ""+((FilterPreset) ((ArrayList) f.filters).get(2)).value,((FilterPreset) ((ArrayList) f.filters).get(3)).value);
                ((EditGlView)editorTools.glView).setFilterWithConfig(filterConfig);
                activity.slideUp(activity.filterPanel);
                activity.slideDown(activity.optionsPanel);
                break;
            case 9:
                activity.toolPanel.setVisibility(View.GONE);
                new EditImageTask(activity, 1).execute(new Void[0]);
                break;
            case 10:
                new EditImageTask(activity, 6).execute(new Void[0]);
                break;
            case 11:
                // This EditImageTask is the app.editor class, not the app.album one, and takes a
                // boolean flag instead of a mode number.
                new app.editor.EditImageTask(activity, true).execute(new Void[0]);
                break;
            case 12:
                new app.editor.EditImageTask(activity, false).execute(new Void[0]);
                break;
            case 13:
                new EditImageTask(activity, 7).execute(new Void[0]);
                break;
            case 14:
                // The dialog receives the current bitmap and the activity as its host.
                Bitmap bitmap = activity.photoEditorView.getCurrentBitmap();
                EditorFragment editorFragment = new EditorFragment();
                editorFragment.originalBitmap = bitmap;
                editorFragment.host = activity;
                editorFragment.show(activity.getSupportFragmentManager(), "BeautyDialog");
                break;
            case 24:
                Bitmap src = activity.photoEditorView.getCurrentBitmap();
                FilterPreviewFragment filterFragment = new FilterPreviewFragment();
                filterFragment.originalBitmap = src;
                filterFragment.show(activity.getSupportFragmentManager(), "ColorSplashDialog");
                break;
            default:
                break;
        }
        // Clears the sticker selection after every tool, including unmatched ones.
        activity.photoEditorView.setHandlingSticker(null);
    }
}
