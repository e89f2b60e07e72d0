package stickers;

import sticker.Sticker;
import sticker.StickerTemplate;

/**
 * What the editor's sticker view reports: touches, selection, deletion, replacement, a template
 * picked for a new text sticker and a request to edit a text sticker.
 */
public interface OperationListener {
    void onTouchDown(float x, float y);

    void onTouchUp(float x, float y);

    void onStickerSelected(Sticker sticker);

    void onStickerDeselected();

    /**
     * The deleted sticker is not passed on.
     */
    void onStickerDeleted();

    /**
     * Reported separately from single deletions.
     */
    void onStickersCleared();

    void onStickerReplaced(Sticker sticker);

    void onTemplateSelected(StickerTemplate stickerTemplate);

    void onStickerEdit(Sticker sticker);
}
