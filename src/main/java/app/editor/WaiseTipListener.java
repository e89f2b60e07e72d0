package app.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import dialog.TipDialog;

/**
 * Dismisses the tip and stores first_waise as false, so the caller can see this tip was already
 * shown.
 */
public final class WaiseTipListener implements View.OnClickListener {
    public final PhotoEditorActivity2 editor;
    public final TipDialog dialog;

    public WaiseTipListener(PhotoEditorActivity2 editor, TipDialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();

        // apply() writes the preference in the background; the dialog is already dismissed when
        // the write is queued.
        SharedPreferences.Editor editor = this.editor.getHostContext().getSharedPreferences("PHOTO_EDITOR_PRO", Context.MODE_PRIVATE).edit();
        editor.putBoolean("first_waise", false);
        editor.apply();
    }
}
