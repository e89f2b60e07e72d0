/*
 * Moves the highlight background and colour from labelText to titleText, the reverse of
 * SplashSecondModeClickListener, then refreshes and redraws the splash view.
 */
package app.editor;

import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Switches the splash editor to mode 0 and shows the icon list.
 */
public final class SplashFirstModeClickListener implements View.OnClickListener {
    public final SplashFragment owner;

    public SplashFirstModeClickListener(SplashFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SplashFragment s = owner;
        s.labelText.setBackgroundResource(0);
        s.labelText.setTextColor(ContextCompat.getColor(s.getContext(), 2131099777));
        s.titleText.setBackgroundResource(2131230932);
        s.titleText.setTextColor(ContextCompat.getColor(s.getContext(), 2131100299));
        // This listener leaves untouched the layer type that SplashSecondModeClickListener sets,
        // so the view stays on that layer after switching back.
        s.splashView.setCurrentSplashMode(0);
        s.hiddenLayout.setVisibility(8);
        s.iconList.setVisibility(0);
        s.splashView.refreshDrawableState();
        s.splashView.invalidate();
    }
}
