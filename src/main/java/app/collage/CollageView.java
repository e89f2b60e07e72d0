/*
 * Builds one CollageLayout per polygon group from ShapeFactory, each cell taking the activity's
 * bitmap of the same index, and records each layout's smallest cell side as its spacing limit.
 * Only the layout at currentLayoutIndex is drawn and touched. onDraw paints the background over
 * the whole view, then the cells zoomed about the centre by viewScale and panned by the offsets.
 * toCollage inverts that so a touch lands on the cell under the finger. selectLayout and
 * updateCells keep selectedIndex and selectedCell within the current layout.
 */
package app.collage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.example.eaglegallery.ui.activities.home.collage.CollageActivity;

import java.util.ArrayList;

import app.collage.model.CollageCell;
import app.collage.model.CollageLayout;
import app.tiles.PolygonGroup;
import app.tiles.ShapeFactory;
import app.tiles.ShapeOption;

/**
 * The collage: every layout the factory gives for the images, of which one is shown. A tap selects
 * a cell, a pinch scales its image and a drag moves it.
 */
public final class CollageView extends View {
    public final CollageActivity activity;
    public final ArrayList<CollageLayout> layouts = new ArrayList<>();
    /**
     * Parallel to layouts; selectLayout reads the entry for a layout as its spacing limit.
     */
    public final ArrayList<Float> layoutScales = new ArrayList<>();
    public int currentLayoutIndex;
    /**
     * -1 means no cell is selected; otherwise it is an index into the current layout's cells.
     */
    public int selectedIndex = -1;
    public CollageCell selectedCell;
    public float scaleFactor = 1f;
    public int viewWidth;
    public int viewHeight;
    public int targetHeight;
    /** Gap around each cell, in collage pixels. */
    public int borderWidth;
    public float spacing;
    /** Margin around the whole collage, in collage pixels. */
    public int borderSize;
    public float viewScale = 1f;
    public float offsetX;
    public float offsetY;
    public float widthRatio = 1f;
    public float heightRatio = 1f;
    public float aspectRatio = 1f;
    public int patternIndex;
    /**
     * While true, a one-finger drag does not move the selected image.
     */
    public boolean touchLocked;
    public final int[] maskResourceIds = {2131231448, 2131231449, 2131231450, 2131231451, 2131231452,
            2131231454, 2131231455, 2131231456, 2131231457, 2131231458, 2131231461};
    /**
     * Created on first use by pooledMask; it has one slot per entry of maskResourceIds.
     */
    public Bitmap[] maskBitmaps;
    public Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 0 fills with backgroundPaint, 1 stretches backgroundBitmap. */
    public int backgroundType;
    public Bitmap backgroundBitmap;
    public Rect backgroundSrcRect;
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    public float lastX;
    public float lastY;

    /**
     * collageOptions holds the width and height ratio of the collage.
     */
    public CollageView(Context context, CollageActivity activity, int size, float[] collageOptions) {
        super(context);
        this.activity = activity;
        widthRatio = collageOptions[0];
        heightRatio = collageOptions[1];
        // E.g. ratios 3 and 4 give 0.75, so size 900 makes a 900 by 1200 view.
        aspectRatio = widthRatio / heightRatio;
        viewWidth = size;
        viewHeight = (int) (size / aspectRatio);
        targetHeight = viewHeight;
        backgroundPaint.setColor(-1);
        scaleDetector = new ScaleGestureDetector(context, new CollageScaleListener(this));
        gestureDetector = new GestureDetector(context, new CollageGestureListener(this, 0));
        ShapeFactory factory = ShapeFactory.create(activity.bitmaps.length, viewWidth, viewHeight, activity.isFrameMode);
        for (PolygonGroup group : factory.shapes) {
            CollageCell[] cells = new CollageCell[group.polygons.size()];
            for (int i = 0; i < cells.length; i++) {
                Bitmap mask = null;
                // There is no break: if several options name the same cell, the last one's mask
                // wins; a cell with no option stays a plain polygon.
                for (ShapeOption option : group.extras) {
                    if (option.index == i) {
                        mask = pooledMask(option.resourceId);
                    }
                }
                PointF[] points = group.polygons.get(i);
                // borderWidth is still 0 here, so each cell starts with no inset until
                // selectLayout or updateCells sets one.
                cells[i] = new CollageCell(points, activity.bitmaps[i], viewWidth, viewHeight, mask, activity.isFrameMode, i, borderWidth);
                if (activity.isFrameMode) {
                    cells[i].setNinePatch(activity.ninePatchDrawable);
                }
            }
            CollageLayout layout = new CollageLayout(cells);
            // A selected index from the group that is out of range is ignored, and the layout
            // keeps its own default.
            if (group.selected >= 0 && group.selected < cells.length) {
                layout.selectedIndex = group.selected;
            }
            layouts.add(layout);
            layoutScales.add(computeScale(cells));
        }
    }

    /** Mask bitmaps are loaded once each, in the slot of their id in maskResourceIds. */
    public Bitmap pooledMask(int resId) {
        if (maskBitmaps == null) {
            maskBitmaps = new Bitmap[maskResourceIds.length];
        }
        for (int i = 0; i < maskResourceIds.length; i++) {
            if (maskResourceIds[i] == resId) {
                if (maskBitmaps[i] == null) {
                    maskBitmaps[i] = loadMaskBitmap(resId);
                }
                return maskBitmaps[i];
            }
        }
        // An id outside the table is decoded again on every call and is not cached.
        return loadMaskBitmap(resId);
    }

    public Bitmap loadMaskBitmap(int resId) {
        return BitmapFactory.decodeResource(getResources(), resId);
    }

    /**
     * The smallest side of any cell: the most spacing a layout can take before a cell vanishes is
     * half of it.
     */
    public static float computeScale(CollageCell[] cells) {
        float smallest = Float.MAX_VALUE;
        for (CollageCell cell : cells) {
            smallest = Math.min(smallest, Math.min(cell.bounds.width(), cell.bounds.height()));
        }
        return smallest;
    }

    public CollageLayout currentLayout() {
        return layouts.get(currentLayoutIndex);
    }

    /**
     * Selects the cell under the view point (x, y), or none; the effect panel then works on the
     * selected image.
     */
    public void selectCellAt(float x, float y, boolean notify) {
        float[] point = {x, y};
        toCollage(point);
        CollageCell[] cells = currentLayout().cells;
        // Cleared first, so a tap outside every cell deselects.
        selectedIndex = -1;
        selectedCell = null;
        // Walks backwards because onDraw paints in ascending order, so the last cell that matches
        // is the one on top.
        for (int i = cells.length - 1; i >= 0; i--) {
            if (cells[i].contains(point[0], point[1])) {
                selectedIndex = i;
                selectedCell = cells[i];
                currentLayout().selectedIndex = i;
                break;
            }
        }
        // Cell i was built from bitmaps[i], so the same index picks the image and its adjustment
        // parameters.
        if (notify && selectedIndex >= 0 && activity.effectFragment != null) {
            activity.effectFragment.setImage(activity.bitmaps[selectedIndex], activity.adjustmentParams[selectedIndex]);
        }
        invalidate();
    }

    /** Maps a view point into collage coordinates, undoing the border zoom and the pan. */
    public void toCollage(float[] point) {
        // Inverse of onDraw's scale about the centre followed by the translate by minus the
        // offset: with width 1000, viewScale 0.9 and offsetX 0, x 950 maps to (950-500)/0.9+500 =
        // 1000.
        point[0] = (point[0] - viewWidth / 2f) / viewScale + viewWidth / 2f + offsetX;
        point[1] = (point[1] - viewHeight / 2f) / viewScale + viewHeight / 2f + offsetY;
    }

    public void selectLayout(int index, float spacing) {
        currentLayoutIndex = index;
        // E.g. a smallest side of 200 gives a limit of 99, so spacing 150 becomes 99 and -5
        // becomes 0; a side under 2 forces 0.
        float limit = layoutScales.get(index) / 2f - 1f;
        this.spacing = Math.max(0f, Math.min(spacing, limit));
        borderWidth = (int) this.spacing;
        for (CollageCell cell : currentLayout().cells) {
            cell.setBorder(borderWidth);
            // A smaller spacing grows the box, and applyMatrix then scales a grid image up if it
            // no longer covers it.
            cell.applyMatrix();
        }
        // A selection the new layout cannot hold falls back to that layout's remembered selection.
        if (selectedIndex >= currentLayout().cells.length) {
            selectedIndex = currentLayout().selectedIndex;
        }
        selectedCell = selectedIndex >= 0 ? currentLayout().cells[selectedIndex] : null;
        // Keeps the thumbnail row's highlight on this layout even when the change did not come
        // from a tap in that row.
        if (activity.premiumIconState != null) {
            activity.premiumIconState.selectedPosition = index;
            activity.premiumIconState.refreshIcons();
        }
        invalidate();
    }

    /** The frame is the background that shows around and between the cells. */
    public void setFrameColor(int color) {
        backgroundType = 0;
        backgroundPaint.setShader(null);
        backgroundPaint.setColor(color);
        invalidate();
    }

    /** Zooms the collage out so that size pixels of frame show on each side. */
    public void applyBorderSize(int size) {
        borderSize = size;
        // E.g. width 1000 and size 50 give 0.9, leaving 50 px of frame left and right; top and
        // bottom get 5% of the height each, since the same factor applies.
        viewScale = (viewWidth - 2f * size) / viewWidth;
        invalidate();
    }

    public void setCollageSize(int size) {
        viewWidth = size;
        // E.g. 900 at 0.75 gives 1200; requestLayout makes onMeasure take up the new size.
        viewHeight = (int) (size / aspectRatio);
        targetHeight = viewHeight;
        requestLayout();
    }

    /**
     * Pushes borderWidth into the cells of every layout, not only the shown one, and drops a
     * selection the current layout cannot hold.
     */
    public void updateCells() {
        for (CollageLayout layout : layouts) {
            for (CollageCell cell : layout.cells) {
                cell.setBorder(borderWidth);
            }
        }
        if (selectedIndex >= currentLayout().cells.length) {
            selectedIndex = -1;
            selectedCell = null;
        }
        invalidate();
    }

    /** Grows or shrinks the view to the given height over steps tenths of a second. */
    public void animateResize(int height, int steps) {
        ValueAnimator animator = ValueAnimator.ofInt(viewHeight, height);
        // E.g. 3 steps run for 300 ms; each frame sets viewHeight and remeasures, while
        // targetHeight is left unchanged.
        animator.setDuration(steps * 100L);
        animator.addUpdateListener(animation -> {
            viewHeight = (Integer) animation.getAnimatedValue();
            requestLayout();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored; viewWidth and viewHeight alone set the size.
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A missing or recycled bitmap falls back to the paint fill, even when backgroundType is
        // 1.
        if (backgroundType == 1 && backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            canvas.drawBitmap(backgroundBitmap, backgroundSrcRect, new RectF(0, 0, viewWidth, viewHeight), bitmapPaint);
        } else {
            canvas.drawRect(0, 0, viewWidth, viewHeight, backgroundPaint);
        }
        // Save and restore limit the zoom and the pan to the cells; the background stays
        // full-size.
        canvas.save();
        canvas.scale(viewScale, viewScale, viewWidth / 2f, viewHeight / 2f);
        canvas.translate(-offsetX, -offsetY);
        CollageCell[] cells = currentLayout().cells;
        for (int i = 0; i < cells.length; i++) {
            cells[i].draw(canvas, i == selectedIndex, false);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event: pinches go to the scale listener, taps to the gesture
        // listener.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // DOWN only records the start point. A drag moves the image by each step's view delta
        // divided by viewScale, e.g. 9 px at 0.9 is 10 collage px. It moves only with one finger,
        // no pinch running, a cell selected and touchLocked off.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
                && !scaleDetector.isInProgress() && selectedCell != null && !touchLocked) {
            // A drag moves the selected image inside its cell.
            selectedCell.matrix.postTranslate((event.getX() - lastX) / viewScale, (event.getY() - lastY) / viewScale);
            selectedCell.applyMatrix();
            // The next step measures from here, so each move event adds only its own delta.
            lastX = event.getX();
            lastY = event.getY();
            invalidate();
        }
        // Always consumed, so the view keeps receiving the rest of each gesture.
        return true;
    }
}
