package tasks;

import android.view.inputmethod.InputMethodManager;

import app.text.WriteTextFragment;

/**
 * Delayed step of the text screen (kind 23): focuses the text field again and shows the keyboard,
 * once the preview tap has been handled.
 */
public final class LaunchRunnable implements Runnable {
    public final WriteTextFragment fragment;
    public final int kind;

    public LaunchRunnable(WriteTextFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Focus comes first because showSoftInput opens the keyboard for a focused view.
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        fragment.textInput.requestFocus();
        ((InputMethodManager) fragment.activity.getSystemService("input_method")).showSoftInput(fragment.textInput, 0);
    }
}
