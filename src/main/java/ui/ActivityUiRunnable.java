package ui;

import app.storage.FileMoveController;

import com.example.eaglegallery.ui.activities.home.whatsapp.activities.WhatsAppPreviewActivity;

import editor.TextEditorDialog;

/**
 * A UI step posted to the main thread; kind picks the step and value is its number.
 * Kind 2: the text editor dialog's tools move above the keyboard (value is its height).
 * Kind 10: the WhatsApp preview's save icon (value is the drawable, saved or not yet saved).
 * Kind 11: FileMoveController's progress after item number value.
 */
public final class ActivityUiRunnable implements Runnable {
    public final int value;
    public final int kind;
    public final Object target;

    public ActivityUiRunnable(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // The target's type must match the kind; otherwise the cast throws ClassCastException.
        switch (kind) {
            case 2:
                ((TextEditorDialog) target).setKeyboardHeight(value);
                break;
            case 10:
                ((WhatsAppPreviewActivity) target).saveButton.setImageResource(value);
                break;
            case 11: {
                FileMoveController controller = (FileMoveController) target;
                // value is the zero-based index of the item just finished. Index 4 of 10 shows
                // "5/10" and "50%".
                int done = value + 1;
                int total = controller.selectedItems.size();
                controller.progressBar.setProgress(done);
                controller.countView.setText(done + "/" + total);
                // Multiplying before dividing keeps the percentage whole, rounded down: 1 of 3
                // shows 33%.
                controller.percentView.setText((done * 100 / total) + "%");
                break;
            }
            // Any other kind does nothing.
            default:
                break;
        }
    }
}
