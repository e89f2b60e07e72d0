/*
 * Keeps the MosaicFragment it was built with and calls dismiss on it for every click, whichever
 * view was clicked.
 */
package app.editor;

import android.view.View;

/**
 * Dismisses the mosaic editor dialog.
 */
public final class MosaicDismissClickListener implements View.OnClickListener {
    public final MosaicFragment owner;

    public MosaicDismissClickListener(MosaicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dismiss();
    }
}
