/*
 * Closes the tip dialog when its button is clicked and records first_hip as false in the app's
 * private PHOTO_EDITOR_PRO preferences.
 */
package app.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class HipTipListener implements View.OnClickListener {
    public final EditorFragment editor;
    public final AlertDialog dialog;

    public HipTipListener(EditorFragment editor, AlertDialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        SharedPreferences.Editor editor = this.editor.getContext().getSharedPreferences("PHOTO_EDITOR_PRO", Context.MODE_PRIVATE).edit();
        editor.putBoolean("first_hip", false);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the click never waits on file I/O.
        editor.apply();
    }
}
