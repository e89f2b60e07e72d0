package app.storage;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemDecorationBase;
import recycler.RecyclerState;

/**
 * Adds vertical spacing between rows, with extra top space only above the first item.
 */
public final class GridSpacingDecoration extends ItemDecorationBase {
    public int spacing;

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = RecyclerView.I(view);

        int bottomSpacing = spacing;

        // Only the first item gets a top offset
        if (position == 0) {
            outRect.top = bottomSpacing;
        }
        // Bottom offset always set
        outRect.bottom = bottomSpacing;
    }
}
