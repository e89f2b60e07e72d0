/*
 * A PopupWindow that holds an activity, an anchor view, a content view and a NotchHost, and turns
 * measured window insets into stored notch and keyboard heights. PopupLayoutListener type 0 calls
 * applyWindowInset on layout changes, passing the display height minus the visible frame bottom.
 * Results go to the "PHOTO_EDITOR_PRO" shared preferences, and keyboard heights are also posted to
 * the host's text editor dialog.
 */
package app.image;

import notch.NotchHost;

import editor.TextEditorDialog;

import ui.ActivityUiRunnable;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

import com.example.eaglegallery.ui.activities.home.EditImageActivity;

public final class NotchAwarePopup extends PopupWindow {
    public Activity activity;
    public View anchorView;
    public View contentView;
    public NotchHost host;

    // A non-positive inset is stored as the notch height; a positive one is added to it as the keyboard height.
    public final void applyWindowInset(int i) {
        NotchHost notchHost = this.host;
        if (notchHost != null) {
            // The host is cast without a check, so any NotchHost other than EditImageActivity
            // throws ClassCastException here.
            EditImageActivity editImageActivity = (EditImageActivity) notchHost;
            if (i <= 0) {
                SharedPreferences.Editor edit = editImageActivity.getApplicationContext().getSharedPreferences("PHOTO_EDITOR_PRO", 0).edit();
                // The inset is stored negated, so an inset of -24 saves 24 and 0 saves 0.
                edit.putInt("height_of_notch", -i);
                edit.apply();
                return;
            }
            TextEditorDialog textEditorDialog = editImageActivity.textEditorDialog;
            if (textEditorDialog != null) {
                // If no notch height was ever stored, the default of -1 is added; for example,
                // inset 800 gives 799, while a stored notch of 24 gives 824.
                int keyboardHeight = editImageActivity.getApplicationContext().getSharedPreferences("PHOTO_EDITOR_PRO", 0).getInt("height_of_notch", -1) + i;
                // A Handler built here binds to the current thread's looper, so the dialog update
                // runs as a later message, after this call returns.
                new Handler().post(new ActivityUiRunnable(keyboardHeight, 2, textEditorDialog));
                Context applicationContext = editImageActivity.getApplicationContext();

                // Recomputes the same sum as keyboardHeight and saves it as height_of_keyboard.
                int storedKeyboardHeight = editImageActivity.getApplicationContext().getSharedPreferences("PHOTO_EDITOR_PRO", 0).getInt("height_of_notch", -1) + i;
                SharedPreferences.Editor keyboardEditor = applicationContext.getSharedPreferences("PHOTO_EDITOR_PRO", 0).edit();
                keyboardEditor.putInt("height_of_keyboard", storedKeyboardHeight);
                keyboardEditor.apply();
            }
        }
    }

    public NotchAwarePopup(Context context) {
        super(context);
    }
}
