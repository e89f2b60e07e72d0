/*
 * Third tab handler on a CanvasBackgroundFragment. It shows toolPanel and hides both lists, then
 * gives cropButton the active colour and drawable. applyButton and flipButton are reset to the
 * plain colour with no background. It keeps the same pattern as the first and second tab handlers.
 */
package app.editor;

import android.view.View;

import androidx.core.content.ContextCompat;

public final class ShowThirdTabListener implements View.OnClickListener {
    public final CanvasBackgroundFragment editorFragment;

    public ShowThirdTabListener(CanvasBackgroundFragment editorFragment) {
        this.editorFragment = editorFragment;
    }

    @Override
    public void onClick(View v) {
        editorFragment.toolPanel.setVisibility(View.VISIBLE);
        editorFragment.ratioList.setVisibility(View.GONE);
        editorFragment.colorList.setVisibility(View.GONE);
        editorFragment.cropButton.setTextColor(ContextCompat.getColor(editorFragment.getContext(), 2131100299));
        editorFragment.cropButton.setBackground(ContextCompat.getDrawable(editorFragment.getContext(), 2131230932));
        editorFragment.applyButton.setTextColor(ContextCompat.getColor(editorFragment.getContext(), 2131099777));
        editorFragment.flipButton.setTextColor(ContextCompat.getColor(editorFragment.getContext(), 2131099777));
        // Clearing both backgrounds ensures only cropButton keeps a highlight after this tab is
        // chosen.
        editorFragment.applyButton.setBackgroundResource(0);
        editorFragment.flipButton.setBackgroundResource(0);
    }
}
