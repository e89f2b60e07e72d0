/*
 * Mirrors SplashFirstModeClickListener: the highlight moves from titleText to labelText, and
 * visibility 0 (VISIBLE) and 8 (GONE) show hiddenLayout and hide iconList.
 */
package app.editor;

import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Switches the splash editor to mode 1 with a software layer and shows the hidden layout.
 */
public final class SplashSecondModeClickListener implements View.OnClickListener {
    public final SplashFragment owner;

    public SplashSecondModeClickListener(SplashFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SplashFragment s = owner;
        s.splashView.refreshDrawableState();
        // Layer type 1 is View.LAYER_TYPE_SOFTWARE with no paint; it is set before the mode
        // changes.
        s.splashView.setLayerType(1, null);
        s.titleText.setBackgroundResource(0);
        s.titleText.setTextColor(ContextCompat.getColor(s.getContext(), 2131099777));
        s.labelText.setBackgroundResource(2131230932);
        s.labelText.setTextColor(ContextCompat.getColor(s.getContext(), 2131100299));
        s.splashView.setCurrentSplashMode(1);
        s.hiddenLayout.setVisibility(0);
        s.iconList.setVisibility(8);
        s.splashView.invalidate();
    }
}
