package editor.effects;

import sticker.MaskFrameBitmaps;

/**
 * One splash or blur shape: the mask/frame sticker it puts on the splash view and its list icon.
 */
public final class FilterItem {
    public final MaskFrameBitmaps maskFrame;
    /**
     * A resource id shown in the list; the sticker itself goes on the splash view.
     */
    public final int imageRes;

    public FilterItem(MaskFrameBitmaps maskFrame, int imageRes) {
        this.maskFrame = maskFrame;
        this.imageRes = imageRes;
    }
}
