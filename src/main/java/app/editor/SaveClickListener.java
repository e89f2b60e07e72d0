/*
 * Each click starts a fresh BackgroundJob for the owning MosaicFragment with argument 4, so
 * repeated taps start separate jobs.
 */
package app.editor;

import android.view.View;

import app.task.BackgroundJob;

public final class SaveClickListener implements View.OnClickListener {
    public final MosaicFragment owner;

    public SaveClickListener(MosaicFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        new BackgroundJob(owner, 4).execute(new Void[0]);
    }
}
