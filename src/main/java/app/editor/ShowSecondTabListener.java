/*
 * Second tab handler on a CanvasBackgroundFragment. It shows colorList and hides ratioList and
 * toolPanel, then gives applyButton the active colour and drawable. flipButton and cropButton go
 * back to the plain colour with no background. It mirrors the other two tab handlers, which must
 * change together with it.
 */
package app.editor;

import android.view.View;

import androidx.core.content.ContextCompat;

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
        editorFragment.applyButton.setTextColor(ContextCompat.getColor(editorFragment.getContext(), 2131100299));
        editorFragment.applyButton.setBackground(ContextCompat.getDrawable(editorFragment.getContext(), 2131230932));
        editorFragment.flipButton.setTextColor(ContextCompat.getColor(editorFragment.getContext(), 2131099777));
        editorFragment.cropButton.setTextColor(ContextCompat.getColor(editorFragment.getContext(), 2131099777));
        // Both other tab buttons lose any highlight set when they were last active.
        editorFragment.flipButton.setBackgroundResource(0);
        editorFragment.cropButton.setBackgroundResource(0);
    }
}
