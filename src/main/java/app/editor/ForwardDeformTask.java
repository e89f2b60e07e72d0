/*
 * Reshapes the image around every sticker by restoring the editor's deform filter and then pushing
 * six points per sticker sideways with forwardDeform. The points are both top corners, two points
 * three quarters of the way from the anchor to each side at a quarter of the height down, and the
 * midpoints between anchor and sides at the vertical centre. Each push moves its point half the
 * sticker radius, outward or inward; mode 0 and every other mode value mirror each other, and the
 * sign of direction picks between the two. The absolute value of direction is how many times the
 * six pushes repeat per sticker; zero leaves only the restore.
 */
package app.editor;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

import licenses.TaggedHolder;
import org.wysaid.nativePort.CGEDeformFilterWrapper;

import sticker.ImageSticker;

public final class ForwardDeformTask implements java.lang.Runnable {
    /**
     * 0 selects the first branch of run(); any other value selects the mirrored default branch.
     */
    public final int mode;
    public final TaggedHolder editor;
    /**
     * The sign picks the push sense and the absolute value is the repeat count per sticker.
     */
    public final int direction;
    /**
     * strengthX and strengthY are passed unchanged in the same two size slots of every
     * forwardDeform call.
     */
    public final float strengthX;
    public final float strengthY;

    /**
     * Arguments are stored as given; two is the holder whose value must be an EditorFragment, and
     * it is read again on every run.
     */
    public ForwardDeformTask(TaggedHolder two, int direction, float r1, float r2, int mode) {
        this.mode = mode;
        this.editor = two;
        this.direction = direction;
        this.strengthX = r1;
        this.strengthY = r2;
    }

    @Override
    public final void run() {
        // Both branches use the same points and intensities; they differ only in which push
        // direction goes with which sign of direction.
        switch (mode) {
            case 0: {
                TaggedHolder two = this.editor;
                CGEDeformFilterWrapper deformFilterWrapper = ((EditorFragment) two.value).deformFilter;
                // Nothing happens at all if the fragment has no deform filter yet.
                if (deformFilterWrapper != null) {
                    // Restore comes first so a rerun replaces the previous pushes instead of
                    // adding to them.
                    deformFilterWrapper.restore();
                    // The raw cast assumes every sticker is an ImageSticker; any other element
                    // throws when the loop reads it.
                    for (ImageSticker sticker : (List<ImageSticker>) (List) ((EditorFragment) this.editor.value).photoEditorView.getStickers()) {
                        PointF srcPoint = sticker.anchorPoint;
                        RectF dstRect = new RectF();
                        RectF srcRect = new RectF();
                        srcRect.set(0f,0f,sticker.getWidth(),sticker.getHeight());
                        // mapRect gives the axis-aligned bounding box of the sticker after its
                        // matrix, so for a rotated sticker the points lie on that box, not on the
                        // sticker's own edges.
                        sticker.matrix.mapRect(dstRect, srcRect);

                        // Half the radius is the push distance, while the full radius is the
                        // deform radius of every call.
                        float offset = sticker.radius / 2;

                        // points between the sticker centre and its left and right edges, at the centre line and above it
                        float leftMidPointX = (dstRect.left + srcPoint.x) / 2;
                        // Example: left 100, right 300, top 50, bottom 250 and anchor x 200 give
                        // leftMid 150, leftQuarter 125, centerY 150, upperMid 100, rightMid 250
                        // and rightQuarter 275.
                        float leftQuarterPointX = dstRect.left + (leftMidPointX - dstRect.left) / 2;
                        // centerY comes from the box, not from the anchor's y, so only the x
                        // positions follow the anchor.
                        float centerY = (dstRect.bottom + dstRect.top) / 2;
                        float upperMidPointY = (centerY - dstRect.top) / 2 + dstRect.top;
                        float rightMidPointX = (srcPoint.x + dstRect.right) / 2;
                        float rightQuarterPointX = dstRect.right - (dstRect.right - rightMidPointX) / 2;
                        int i = 0;
                        // Example: in this branch direction -2 runs the six inward pushes twice
                        // per sticker.
                        while (i < Math.abs(direction)) {
                            // Positive direction pushes outward here: right points move right and
                            // left points move left. Intensity grows from 0.002 at the top corners
                            // to 0.005 and then 0.007 lower down, so the centre row is pushed
                            // hardest.
                            if (direction > 0) {
                                ((EditorFragment) editor.value).deformFilter.forwardDeform(dstRect.right, dstRect.top, dstRect.right + offset, dstRect.top, strengthX,  strengthY,sticker.radius, 0.002F);

                                ((EditorFragment) editor.value).deformFilter.forwardDeform(rightQuarterPointX, upperMidPointY, rightQuarterPointX + offset, upperMidPointY,  strengthX,  strengthY,sticker.radius, 0.005F);

                                ((EditorFragment) editor.value).deformFilter.forwardDeform(rightMidPointX, centerY, rightMidPointX + offset, centerY,  strengthX,  strengthY,sticker.radius, 0.007F);

                                ((EditorFragment) editor.value).deformFilter.forwardDeform(dstRect.left + offset, dstRect.top, dstRect.left, dstRect.top,  strengthX,  strengthY,sticker.radius, 0.002F);

                                ((EditorFragment) editor.value).deformFilter.forwardDeform(leftQuarterPointX, upperMidPointY, leftQuarterPointX - offset, upperMidPointY,  strengthX,  strengthY,sticker.radius, 0.005F);
                                ((EditorFragment) editor.value).deformFilter.forwardDeform(leftMidPointX, centerY, leftMidPointX - offset, centerY,  strengthX,  strengthY,sticker.radius, 0.007F);
                            } else {
                                ((EditorFragment) editor.value).deformFilter.forwardDeform(dstRect.right, dstRect.top, dstRect.right - offset, dstRect.top,  strengthX,  strengthY,sticker.radius, 0.002F);
                                ((EditorFragment) editor.value).deformFilter.forwardDeform(rightQuarterPointX, upperMidPointY, rightQuarterPointX - offset, upperMidPointY,  strengthX,  strengthY,sticker.radius, 0.005F);
                                ((EditorFragment) editor.value).deformFilter.forwardDeform(rightMidPointX, centerY, rightMidPointX - offset, centerY,  strengthX,  strengthY,sticker.radius, 0.007F);
                                ((EditorFragment) editor.value).deformFilter.forwardDeform(dstRect.left, dstRect.top, dstRect.left + offset, dstRect.top,  strengthX,  strengthY,sticker.radius, 0.002F);
                                ((EditorFragment) editor.value).deformFilter.forwardDeform(leftQuarterPointX, upperMidPointY, leftQuarterPointX + offset, upperMidPointY, strengthX,  strengthY,sticker.radius, 0.005F);
                                ((EditorFragment) editor.value).deformFilter.forwardDeform(leftMidPointX, centerY, leftMidPointX + offset, centerY,  strengthX,  strengthY,sticker.radius, 0.007F);
                            }
                            ++i;
                        }
                    }
                }
                return;
            }
            // Any mode other than 0 lands here, with the same geometry as mode 0 but the push
            // directions swapped.
            default:{
                TaggedHolder two = this.editor;
                CGEDeformFilterWrapper deformFilterWrapper = ((EditorFragment) two.value).deformFilter;
                if (deformFilterWrapper != null) {
                    deformFilterWrapper.restore();
                    for (ImageSticker sticker : (List<ImageSticker>) (List) ((EditorFragment) this.editor.value).photoEditorView.getStickers()) {
                        PointF srcPoint = sticker.anchorPoint;
                        RectF dstRect = new RectF();
                        RectF srcRect = new RectF();
                        srcRect.set(0f,0f,sticker.getWidth(),sticker.getHeight());
                        sticker.matrix.mapRect(dstRect, srcRect);

                        float offset = sticker.radius / 2;

                        // points between the sticker centre and its left and right edges, at the centre line and above it
                        float leftMidPointX = (dstRect.left + srcPoint.x) / 2;
                        float leftQuarterPointX = dstRect.left + (leftMidPointX - dstRect.left) / 2;
                        float centerY = (dstRect.bottom + dstRect.top) / 2;
                        float upperMidPointY = (centerY - dstRect.top) / 2 + dstRect.top;
                        float rightMidPointX = (srcPoint.x + dstRect.right) / 2;
                        float rightQuarterPointX = dstRect.right - (dstRect.right - rightMidPointX) / 2;
                        int i = 0;
                        while (i < Math.abs(direction)) {
                            // Here positive direction moves right points left and left points
                            // right, pulling both sides toward the anchor; other values push
                            // outward.
                            if (direction > 0) {
                                ((EditorFragment) editor.value).deformFilter.forwardDeform(dstRect.right, dstRect.top, dstRect.right - offset, dstRect.top,  strengthX,  strengthY,sticker.radius, 0.002F);
                                ((EditorFragment) editor.value).deformFilter.forwardDeform(rightQuarterPointX, upperMidPointY, rightQuarterPointX - offset, upperMidPointY,  strengthX,  strengthY,sticker.radius, 0.005F);
                                ((EditorFragment) editor.value).deformFilter.forwardDeform(rightMidPointX, centerY, rightMidPointX - offset, centerY,  strengthX,  strengthY,sticker.radius, 0.007F);
                                ((EditorFragment) editor.value).deformFilter.forwardDeform(dstRect.left, dstRect.top, dstRect.left + offset, dstRect.top,  strengthX,  strengthY,sticker.radius, 0.002F);
                                ((EditorFragment) editor.value).deformFilter.forwardDeform(leftQuarterPointX, upperMidPointY, leftQuarterPointX + offset, upperMidPointY,  strengthX,  strengthY,sticker.radius, 0.005F);
                                ((EditorFragment) editor.value).deformFilter.forwardDeform(leftMidPointX, centerY, leftMidPointX + offset, centerY,  strengthX,  strengthY,sticker.radius, 0.007F);
                            } else {
                                ((EditorFragment) editor.value).deformFilter.forwardDeform(dstRect.right, dstRect.top, dstRect.right + offset, dstRect.top,  strengthX,  strengthY,sticker.radius, 0.002F);
                                ((EditorFragment) editor.value).deformFilter.forwardDeform(rightQuarterPointX, upperMidPointY, rightQuarterPointX + offset, upperMidPointY,  strengthX,  strengthY,sticker.radius, 0.005F);
                                ((EditorFragment) editor.value).deformFilter.forwardDeform(rightMidPointX, centerY, rightMidPointX + offset, centerY,  strengthX,  strengthY,sticker.radius, 0.007F);
                                ((EditorFragment) editor.value).deformFilter.forwardDeform(dstRect.left + offset, dstRect.top, dstRect.left, dstRect.top,  strengthX,  strengthY,sticker.radius, 0.002F);
                                ((EditorFragment) editor.value).deformFilter.forwardDeform(leftQuarterPointX, upperMidPointY, leftQuarterPointX - offset, upperMidPointY, strengthX,  strengthY,sticker.radius, 0.005F);
                                ((EditorFragment) editor.value).deformFilter.forwardDeform(leftMidPointX, centerY, leftMidPointX - offset, centerY,  strengthX,  strengthY,sticker.radius, 0.007F);
                            }
                            ++i;
                        }
                    }
                }
                return;
            }
        }


    }
}
