/*
 * Click handler for the save button that builds a new BackgroundJob from the crop fragment and 2
 * on every press and executes it with no arguments.
 */
package app.editor;

import android.view.View;

import app.task.BackgroundJob;

public final class CropSaveListener implements View.OnClickListener {
    public final CropFragment cropFragment;

    public CropSaveListener(CropFragment cropFragment) {
        this.cropFragment = cropFragment;
    }

    @Override
    public void onClick(View v) {
        BackgroundJob task = new BackgroundJob(cropFragment, 2);
        task.execute(new Void[0]);
    }
}
