/*
 * Puts the tapped font on the fragment's text data and its preview; fontAdapter.typefaces and
 * fontPaths must be indexed alike.
 */
package preview;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import app.text.WriteTextFragment;

/**
 * The text screen's font grid taps (kind 1): the text and its preview take the tapped font.
 */
public final class PhotoPreviewViewHolder implements AdapterView.OnItemClickListener {
    public final WriteTextFragment fragment;
    public final int kind;

    public PhotoPreviewViewHolder(WriteTextFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Typeface typeface = fragment.fontAdapter.typefaces[position];
        // A null typeface leaves the font path, the paint and the preview as they were.
        if (typeface == null) {
            return;
        }
        fragment.textData.fontPath = fragment.fontPaths[position];
        fragment.textData.paint.setTypeface(typeface);
        fragment.previewText.setTypeface(typeface);
    }
}
