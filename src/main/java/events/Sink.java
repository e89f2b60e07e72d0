package events;

import android.view.MotionEvent;

import sticker.StickerView;

/**
 * What a sticker-view icon does with the touches it gets: press, drag and release.
 */
public interface Sink {
    /**
     * StickerView sends one icon a press, then any moves, then one release.
     */
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
