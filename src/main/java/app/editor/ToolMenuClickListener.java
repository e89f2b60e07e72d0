/*
 * Handles clicks for the editor's tool menu, with mode choosing the role. Mode 0 branches on the
 * clicked view's id: the zoom button queues a deform-filter restore on the GL thread, and each of
 * the other four ids switches the EditorFragment to a tool. A tool switch shows a tip dialog while
 * its preference key reads true, starts an EditImageTask, sets the degree seek bar, zoom controls
 * and circle drawing, records the tool index and replaces the stickers with that tool's handles.
 * Mode 1 starts EditImageTask with argument 0, and any other mode dismisses the fragment.
 */
package app.editor;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.gl.EditGlView;
import app.gl.GlCallbackRunnable;
import app.image.ImageFilters;
import com.example.eaglegallery.R;
import sticker.ImageSticker;

public final class ToolMenuClickListener implements View.OnClickListener {
    /**
     * 0 selects by view id, 1 starts the edit task, and any other value dismisses the fragment.
     */
    public final int mode;
    public final EditorFragment owner;

    public ToolMenuClickListener(EditorFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                EditorFragment owner = this.owner;
                // EditorRunnable mode 1 is wrapped in GlCallbackRunnable and queued onto the GL
                // view's thread; nothing is queued while the view has no renderer.
                if (view.getId() == R.id.zoomLayout) {
                    EditGlView glView = owner.glView;
                    EditorRunnable deformTask = new EditorRunnable(owner, 1);
                    if (glView.renderer != null) {
                        glView.queueEvent(new GlCallbackRunnable(glView, deformTask, 0));
                    }
                } else if (view.getId() == R.id.adjustLayout) {
                    // Mode 0 opens the preferences privately, and the tip appears whenever
                    // "first_boob" is true or missing; this listener never writes the key.
                    SharedPreferences preferences = owner.getContext().getSharedPreferences("PHOTO_EDITOR_PRO", 0);
                    if (preferences.getBoolean("first_boob", true)) {
                        // Inflated against the fragment's container without attaching it; the
                        // dialog takes the view.
                        View tipView = LayoutInflater.from(owner.getContext()).inflate(R.layout.dif_edit_tip, owner.container, false);
                        AlertDialog.Builder builder = new AlertDialog.Builder(owner.getContext());
                        // Not cancelable, so back presses and outside taps leave it open; the OK
                        // button's listener receives both the fragment and the dialog.
                        builder.setCancelable(false);
                        builder.setView(tipView);
                        AlertDialog dialog = builder.create();
                        tipView.findViewById(R.id.btn_ok).setOnClickListener(new BoobTipListener(owner, dialog));
                        // ColorDrawable(0) is fully transparent, so only the tip layout's own
                        // drawing shows around it.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.show();
                    }
                    // The edit task starts whether or not the tip is showing, because showing the
                    // dialog does not block this method.
                    new EditImageTask(owner).execute(new Void[0]);
                    owner.degreeSeekBar.setVisibility(0);
                    owner.degreeSeekBar.setDegreeRange(-30, 30);
                    owner.zoomLayout.setVisibility(8);
                    owner.photoEditorView.setDrawCirclePoint(false);
                    owner.selectTool(0);
                    owner.bottomBar.setVisibility(8);
                    // The fragment records tool 7 here; the other tool branches record 4, 9 and 3.
                    owner.currentToolIndex = 7;
                    owner.degreeSeekBar.setCurrentDegrees(0);
                    // Stickers are cleared first, so only the two handles with ids 0 and 1, which
                    // share one drawable, remain.
                    owner.photoEditorView.getStickers().clear();
                    owner.photoEditorView.addSticker(new ImageSticker(owner.getContext(), 0, ContextCompat.getDrawable(owner.getContext(), R.drawable.ic_thin_height)));
                    owner.photoEditorView.addSticker(new ImageSticker(owner.getContext(), 1, ContextCompat.getDrawable(owner.getContext(), R.drawable.ic_thin_height)));
                } else if (view.getId() == R.id.croppingLayout) {
                    SharedPreferences pref = owner.getContext().getSharedPreferences("PHOTO_EDITOR_PRO", 0);
                    if (pref.getBoolean("first_face", true)) {
                        View tipView = LayoutInflater.from(owner.getContext()).inflate(R.layout.face_edit, owner.container, false);
                        AlertDialog.Builder builder = new AlertDialog.Builder(owner.getContext());
                        builder.setCancelable(false);
                        builder.setView(tipView);
                        AlertDialog dialog = builder.create();
                        tipView.findViewById(R.id.btn_ok).setOnClickListener(new FaceTipListener(owner, dialog));
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.show();
                    }
                    new EditImageTask(owner).execute(new Void[0]);
                    owner.degreeSeekBar.setVisibility(0);
                    // This tool's range is narrower, -15 to 15 degrees.
                    owner.degreeSeekBar.setDegreeRange(-15, 15);
                    owner.zoomLayout.setVisibility(8);
                    owner.photoEditorView.setDrawCirclePoint(false);
                    owner.selectTool(3);
                    owner.currentToolIndex = 4;
                    owner.bottomBar.setVisibility(8);
                    owner.degreeSeekBar.setCurrentDegrees(0);
                    owner.photoEditorView.getStickers().clear();
                    // A single handle with id 4 replaces all stickers.
                    owner.photoEditorView.addSticker(new ImageSticker(owner.getContext(), 4, ContextCompat.getDrawable(owner.getContext(), R.drawable.ic_thin_width)));
                } else if (view.getId() == R.id.stickerLayout) {
                    SharedPreferences pref = owner.getContext().getSharedPreferences("PHOTO_EDITOR_PRO", 0);
                    if (pref.getBoolean("first_hip", true)) {
                        View tipView = LayoutInflater.from(owner.getContext()).inflate(R.layout.hip_edit_tip, owner.container, false);
                        AlertDialog.Builder builder = new AlertDialog.Builder(owner.getContext());
                        builder.setCancelable(false);
                        builder.setView(tipView);
                        AlertDialog dialog = builder.create();
                        tipView.findViewById(R.id.btn_ok).setOnClickListener(new HipTipListener(owner, dialog));
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.show();
                    }
                    // Unlike the two branches above, this one leaves the bottom bar's visibility
                    // unchanged.
                    final EditImageTask objEdit = new EditImageTask(owner);
                    objEdit.execute(new Void[0]);
                    owner.degreeSeekBar.setVisibility(0);
                    owner.degreeSeekBar.setDegreeRange(-30, 30);
                    owner.zoomLayout.setVisibility(8);
                    owner.photoEditorView.setDrawCirclePoint(false);
                    owner.selectTool(2);
                    owner.degreeSeekBar.setCurrentDegrees(0);
                    owner.currentToolIndex = 9;
                    owner.photoEditorView.getStickers().clear();
                    // A single handle with id 2 replaces all stickers.
                    owner.photoEditorView.addSticker(new ImageSticker(owner.getContext(), 2, ContextCompat.getDrawable(owner.getContext(), R.drawable.ic_thin_bottom)));
                } else if (view.getId() == R.id.effectsLayout) {
                    SharedPreferences pref2 = owner.getContext().getSharedPreferences("PHOTO_EDITOR_PRO", 0);
                    if (pref2.getBoolean("first_waise", true)) {
                        View tipView = LayoutInflater.from(owner.getContext()).inflate(R.layout.waist_tip, owner.container, false);
                        AlertDialog.Builder builder = new AlertDialog.Builder(owner.getContext());
                        builder.setCancelable(false);
                        builder.setView(tipView);
                        AlertDialog dialog = builder.create();
                        tipView.findViewById(R.id.btn_ok).setOnClickListener(new WaiseTipListener(owner, dialog));
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        dialog.show();
                    }
                    EditImageTask task = new EditImageTask(owner);
                    task.execute(new Void[0]);
                    owner.selectTool(1);
                    owner.bottomBar.setVisibility(8);
                    // This tool works with the circle point instead of handles: no sticker stays
                    // selected, zoom controls show and the degree bar hides.
                    owner.photoEditorView.setHandlingSticker(null);
                    owner.photoEditorView.setDrawCirclePoint(true);
                    owner.zoomLayout.setVisibility(0);
                    owner.degreeSeekBar.setVisibility(8);
                    owner.currentToolIndex = 3;
                    owner.degreeSeekBar.setCurrentDegrees(0);
                    // The starting circle radius is 20 dp converted by ImageFilters.dpToPx and
                    // truncated to an int.
                    float init_pro = ImageFilters.dpToPx(owner.getContext(), 20);
                    owner.photoEditorView.setCircleRadius((int) init_pro);
                    owner.photoEditorView.getStickers().clear();
                    // This break leaves the switch; the break below ends case 0 for the other ids
                    // or for an id that matches none of them.
                    break;
                }
                break;
            case 1:
                EditorFragment owner2 = this.owner;
                // Argument 0 is passed to the task constructor; what it selects is decided inside
                // EditImageTask.
                EditImageTask task = new EditImageTask(owner2, 0);
                task.execute(new Void[0]);
                break;
            default:
                // Any mode other than 0 and 1 closes the fragment.
                this.owner.dismiss();
                break;
        }
    }
}
