/*
 * EditText that, when back is pressed before the keyboard handles it, hides the soft keyboard,
 * calls onDismissed on the dialog's textEditorListener, and dismisses the TextEditorDialog set
 * through setDialogFragment.
 */
package com.example.eaglegallery.photoeditor;

import editor.StickerListener;
import editor.TextEditorDialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {
    public TextEditorDialog dialogFragment;

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            InputMethodManager imm = (InputMethodManager)
                    getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
            // dialogFragment must be set before back is pressed, and a null textEditorListener is
            // skipped.
            TextEditorDialog dialogFragment = this.dialogFragment;
            final StickerListener stickerListener = dialogFragment.textEditorListener;
            if (stickerListener != null) {
                stickerListener.onDismissed();
            }
            dialogFragment.dismiss();
            // Returns false in both branches, so the event is never consumed here and goes on to
            // normal handling.
            return false;
        }
        return false;
    }

    public void setDialogFragment(TextEditorDialog dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
