package drawing;

import brush.BrushPath;

/**
 * One drawing step of BrushDrawView: either a stroke (path) or a magic-brush stamp (region).
 */
public final class EditAction {
    public final BrushPath path;
    public final BrushRegion region;

    /**
     * onDraw draws region when it is set; otherwise path must be set.
     */
    public EditAction(BrushPath path, BrushRegion region) {
        this.path = path;
        this.region = region;
    }
}
