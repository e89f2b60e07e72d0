package sticker;

/**
 * The delete handle of a text (kind 5): the text leaves the collage and the manager's lists.
 */
public final class RemoveTextCallback implements TextSelectionView.RemoveTextListener {
    public final TextSelectionManager manager;
    public final int kind;

    public RemoveTextCallback(TextSelectionManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onRemove(TextSelectionView view) {
        manager.container.removeView(view);
        manager.textViews.remove(view);
        manager.textDataList.remove(view.textData);
        // Indexes shift after a removal, so no text stays selected rather than keeping a stale
        // index.
        manager.selectedIndex = -1;
    }
}
