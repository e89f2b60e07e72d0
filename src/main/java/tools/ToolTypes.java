package tools;

/**
 * The editor's tools in the order of its tool list; a tool's id is its position, and indexOf gives
 * the branch of EditToolClickListener that opens it.
 */
public enum ToolTypes {
    /**
     * A tool's id is its ordinal, so reordering these changes which tool an id opens.
     */
    CROP(6), FILTER(4), ADJUST(8), BRUSH(1), TEXT(2), STICKER(7), SPLASH(11), BLUR(12), MOSAIC(13),
    BEAUTY(14), OVERLAY(9), CANVAS(10), COLOR_SPLASH(24);

    public final int branch;

    ToolTypes(int branch) {
        this.branch = branch;
    }

    /**
     * An id outside the list gives branch 0 instead of throwing.
     */
    public static int indexOf(int toolId) {
        return toolId >= 0 && toolId < values().length ? values()[toolId].branch : 0;
    }
}
