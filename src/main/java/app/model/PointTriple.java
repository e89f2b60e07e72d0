/*
 * Mutable holder for three related points: anchor, handle and tip.
 */
package app.model;

import android.graphics.PointF;

public final class PointTriple {
    public final PointF anchor;
    public final PointF handle;
    public final PointF tip;

    public PointTriple() {
        this.anchor = new PointF();
        this.handle = new PointF();
        this.tip = new PointF();
    }

    /**
     * Keeps the given objects, not copies, so later changes to them show through here.
     */
    public PointTriple(PointF anchor, PointF handle, PointF tip) {
        this.anchor = anchor;
        this.handle = handle;
        this.tip = tip;
    }
}
