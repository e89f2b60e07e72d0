/*
 * Gives RecyclerView items vertical spacing. Every item gets `spacing` pixels below it, and only
 * adapter position 0 also gets them above. `spacing` is 0 until a caller sets it.
 */
package app.storage;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view being removed reports NO_POSITION (-1), so it receives only the bottom offset.
        int position = parent.getChildAdapterPosition(view);

        int bottomSpacing = spacing;

        // Only the first item gets a top offset
        if (position == 0) {
            outRect.top = bottomSpacing;
        }
        // Bottom offset always set
        outRect.bottom = bottomSpacing;
    }
}
