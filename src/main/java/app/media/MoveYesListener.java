package app.media;

import android.content.DialogInterface;

import app.storage.FileMoveController;

/**
 * "Yes" of the dialog shown after a move on Android 11+: asks the system to delete the originals.
 */
public final class MoveYesListener implements DialogInterface.OnClickListener {
    public final FileMoveController controller;
    public final int kind;

    public MoveYesListener(FileMoveController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Deletion covers the originalParents the controller recorded. The button index which is
        // not read.
        controller.requestDelete(controller.originalParents);
    }
}
