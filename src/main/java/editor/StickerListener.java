package editor;

import sticker.StickerTemplate;

/**
 * What the text editor dialog reports: the finished text (it replaces the sticker being edited),
 * the text changing, and the dialog closing. Listeners take the calls they need.
 */
public interface StickerListener {
    /**
     * Called from Done with the edited template, after its text and font are stored.
     */
    default void removeSticker(StickerTemplate stickerTemplate) {
    }

    default void invalidateStickerView() {
    }

    default void onDismissed() {
    }
}
