package app.editor;

import android.view.View;

import app.resources.ResourceColors;
import app.resources.ResourceDrawables;

/**
 * Shows the color list, hides the other panels, and marks applyButton as the active tab.
 */
public final class ShowSecondTabListener implements View.OnClickListener {
    public final CanvasBackgroundFragment editorFragment;

    public ShowSecondTabListener(CanvasBackgroundFragment editorFragment) {
        this.editorFragment = editorFragment;
    }

    @Override
    public void onClick(View v) {
        editorFragment.ratioList.setVisibility(View.GONE);
        editorFragment.colorList.setVisibility(View.VISIBLE);
        editorFragment.toolPanel.setVisibility(View.GONE);
        editorFragment.applyButton.setTextColor(ResourceColors.getColor(editorFragment.v(), 2131100299));
        editorFragment.applyButton.setBackground(ResourceDrawables.getDrawable(editorFragment.v(), 2131230932));
        editorFragment.flipButton.setTextColor(ResourceColors.getColor(editorFragment.v(), 2131099777));
        editorFragment.cropButton.setTextColor(ResourceColors.getColor(editorFragment.v(), 2131099777));
        // Removing the other buttons' backgrounds leaves one tab highlighted.
        editorFragment.flipButton.setBackgroundResource(0);
        editorFragment.cropButton.setBackgroundResource(0);
    }
}
