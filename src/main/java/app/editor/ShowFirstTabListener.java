/*
 * One of three tab handlers on a CanvasBackgroundFragment. This one shows ratioList and hides
 * colorList and toolPanel, then marks flipButton as active with one colour and a drawable.
 * applyButton and cropButton get the other colour and lose their backgrounds. The three handlers
 * differ only in which list and button they favour, so restyling a tab means editing all three
 * handlers.
 */
package app.editor;

import android.view.View;

import androidx.core.content.ContextCompat;

public final class ShowFirstTabListener implements View.OnClickListener {
    public final CanvasBackgroundFragment editorFragment;

    public ShowFirstTabListener(CanvasBackgroundFragment editorFragment) {
        this.editorFragment = editorFragment;
    }

    @Override
    public void onClick(View v) {
        editorFragment.ratioList.setVisibility(View.VISIBLE);
        editorFragment.colorList.setVisibility(View.GONE);
        editorFragment.toolPanel.setVisibility(View.GONE);
        editorFragment.flipButton.setTextColor(ContextCompat.getColor(editorFragment.getContext(), 2131100299));
        editorFragment.flipButton.setBackground(ContextCompat.getDrawable(editorFragment.getContext(), 2131230932));
        editorFragment.applyButton.setTextColor(ContextCompat.getColor(editorFragment.getContext(), 2131099777));
        editorFragment.cropButton.setTextColor(ContextCompat.getColor(editorFragment.getContext(), 2131099777));
        // A resource id of 0 removes any highlight drawable left from the previously active tab.
        editorFragment.applyButton.setBackgroundResource(0);
        editorFragment.cropButton.setBackgroundResource(0);
    }
}
