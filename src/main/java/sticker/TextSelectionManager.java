package sticker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;

import com.example.eaglegallery.R;
import com.example.eaglegallery.ui.activities.home.collage.CollageActivity;

import java.util.ArrayList;

import app.editor2.TextSticker;

/**
 * The texts on the collage: one TextSelectionView each in the container over the collage, and
 * their stickers, index for index. A tap on a text opens it for editing.
 */
public final class TextSelectionManager {
    public final CollageActivity context;
    public final ViewGroup container;
    /**
     * Kept index for index with textViews. selectedIndex is -1 when no text is selected.
     */
    public final ArrayList<TextSticker> textDataList = new ArrayList<>();
    public final ArrayList<TextSelectionView> textViews = new ArrayList<>();
    public int selectedIndex = -1;
    public final Bitmap deleteIcon;
    public final Bitmap resizeIcon;
    public final TextSelectionView.SingleTapListener singleTapListener;
    public final TextSelectionView.ViewSelectedListener viewSelectedListener;

    public TextSelectionManager(CollageActivity context, ViewGroup container) {
        this.context = context;
        this.container = container;
        deleteIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.text_delete);
        resizeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.text_resize);
        viewSelectedListener = view -> {
            for (TextSelectionView other : textViews) {
                // Only the view passed in stays selected. A view not in textViews deselects all
                // and leaves selectedIndex at -1.
                other.setTextSelected(other == view);
            }
            selectedIndex = textViews.indexOf(view);
        };
        singleTapListener = view -> {
            // Selected first, so the text opened for editing is also the one framed.
            viewSelectedListener.onViewSelected(view);
            context.openText(view.textData);
        };
    }

    /** A new text is the only selection: the collage's cell is deselected. */
    public void prepareForNewText() {
        // Skipped while there is no collage view.
        if (context.collageView != null) {
            context.collageView.selectedIndex = -1;
            context.collageView.selectedCell = null;
            context.collageView.invalidate();
        }
    }
}
