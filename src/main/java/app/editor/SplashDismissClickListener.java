/*
 * Keeps the SplashFragment it was built with and calls dismiss on it for every click, whichever
 * view was clicked.
 */
package app.editor;

import android.view.View;

/**
 * Dismisses the splash editor dialog.
 */
public final class SplashDismissClickListener implements View.OnClickListener {
    public final SplashFragment owner;

    public SplashDismissClickListener(SplashFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.dismiss();
    }
}
