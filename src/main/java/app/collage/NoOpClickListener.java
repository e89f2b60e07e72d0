/*
 * A dialog click listener whose onClick performs no action for any button or kind, so a button
 * given it runs no code of its own.
 */
package app.collage;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public NoOpClickListener(int kind) {
        this.kind = kind;
    }

    private final void handleCancel(DialogInterface dialogInterface, int which) {
    }

    private final void handleConfirm(DialogInterface dialogInterface, int which) {
    }

    private final void handleNeutral(DialogInterface dialogInterface, int which) {
    }

    private final void handleDismiss(DialogInterface dialogInterface, int which) {
    }

    private final void handleShow(DialogInterface dialogInterface, int which) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // No action for any kind
    }
}
