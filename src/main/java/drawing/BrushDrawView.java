/*
 * Touch events build the strokes. ACTION_DOWN starts a Path or a first stamp, ACTION_MOVE extends
 * the path or adds spaced stamps, and ACTION_UP or ACTION_CANCEL pushes the finished path and
 * records how many actions the stroke added. drawActions, redoActions, strokeSizes and redoSizes
 * move in step, so undo and redo shift a whole stroke's actions between the two action stacks.
 * onDraw replays every action in order, then the path still being drawn. Touches are ignored until
 * drawingEnabled is set.
 */
package drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

import app.editor.MagicBrush;
import brush.BrushPath;

/**
 * The brush layer over the photo: colour strokes (modes 1 and 2), magic-brush stamps (mode 3) and
 * the eraser. Each stroke is kept as EditActions so it can be undone, redone and merged into the
 * photo.
 */
public final class BrushDrawView extends View {
    public final Stack<EditAction> drawActions = new Stack<>();
    public final Stack<EditAction> redoActions = new Stack<>();
    // How many actions each stroke added, so undo and redo take whole strokes.
    public final Stack<Integer> strokeSizes = new Stack<>();
    public final Stack<Integer> redoSizes = new Stack<>();
    public final Rect bitmapRect = new Rect();
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Any mode other than 3 draws a plain stroke; mode 3 stamps only when a magic brush is set and
     * the eraser is off.
     */
    public int drawMode = 2;
    public boolean drawingEnabled;
    public boolean eraser;
    public float brushSize = 30;
    public float eraserSize = 20;
    public int brushColor = Color.parseColor("#f44336");
    public MagicBrush magicBrush;
    public Path currentPath;
    public Paint currentPaint;
    /**
     * Counts the actions pushed since the current ACTION_DOWN, and becomes the stroke's entry in
     * strokeSizes at ACTION_UP.
     */
    public int strokeActions;
    public float lastX;
    public float lastY;

    public BrushDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A software layer lets the eraser clear strokes without clearing the photo beneath.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setDrawMode(int mode) {
        drawMode = mode;
        eraser = false;
    }

    public void setCurrentMagicBrush(MagicBrush brush) {
        magicBrush = brush;
    }

    public void setBrushSize(float size) {
        brushSize = size;
    }

    public void setBrushEraserSize(float size) {
        eraserSize = size;
    }

    public void setBrushColor(int color) {
        brushColor = color;
    }

    /**
     * A fresh paint is built for each stroke, so later size or colour changes leave finished
     * strokes as drawn. The eraser paint uses CLEAR, which wipes earlier strokes on this layer
     * wherever it passes.
     */
    public Paint newStrokePaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (eraser) {
            paint.setStrokeWidth(eraserSize);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setStrokeWidth(brushSize);
            paint.setColor(brushColor);
        }
        return paint;
    }

    public boolean isStamping() {
        return !eraser && drawMode == 3 && magicBrush != null;
    }

    public void stamp(float x, float y) {
        // The stamp is a square of side brushSize centred on the touch. For example, brushSize 30
        // at (100, 50) gives left 85, top 35, right 115, bottom 65.
        int half = (int) (brushSize / 2);
        drawActions.push(new EditAction(null, new BrushRegion(magicBrush.nextStamp(),
                (int) x - half, (int) y - half, (int) x + half, (int) y + half)));
        strokeActions++;
        lastX = x;
        lastY = y;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingEnabled) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new stroke drops everything undone, so redo only restores strokes undone since
                // the last drawing.
                redoActions.clear();
                redoSizes.clear();
                strokeActions = 0;
                if (isStamping()) {
                    stamp(x, y);
                } else {
                    currentPath = new Path();
                    currentPath.moveTo(x, y);
                    currentPaint = newStrokePaint();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // currentPath is null while stamping, so a move either extends the path or stamps,
                // never both.
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                } else if (isStamping() && Math.hypot(x - lastX, y - lastY) >= brushSize) {
                    // Stamps are spaced one brush size apart along the stroke.
                    stamp(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentPath != null) {
                    currentPath.lineTo(x, y);
                    drawActions.push(new EditAction(new BrushPath(currentPath, currentPaint), null));
                    strokeActions++;
                    currentPath = null;
                }
                // Nothing is recorded when the gesture added no action, so strokeSizes never holds
                // a zero that undo would pop as an empty stroke.
                if (strokeActions > 0) {
                    strokeSizes.push(strokeActions);
                }
                strokeActions = 0;
                break;
            // Other actions, such as extra pointers, are consumed without a redraw.
            default:
                return true;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Actions draw in push order, so later strokes and eraser passes cover earlier ones. Each
        // action holds either a region or a path.
        for (EditAction action : drawActions) {
            if (action.region != null) {
                bitmapRect.set(action.region.left, action.region.top, action.region.right, action.region.bottom);
                canvas.drawBitmap(action.region.bitmap, null, bitmapRect, bitmapPaint);
            } else {
                canvas.drawPath(action.path.path, action.path.paint);
            }
        }
        if (currentPath != null) {
            canvas.drawPath(currentPath, currentPaint);
        }
    }

    /** Takes back the last stroke; false when there is none. */
    public boolean undo() {
        if (strokeSizes.isEmpty()) {
            return false;
        }
        // Exactly the counted actions are popped. For example, a stroke of 4 stamps moves those 4
        // to redoActions, which keeps the count stacks matched to the action stacks.
        int count = strokeSizes.pop();
        for (int i = 0; i < count; i++) {
            redoActions.push(drawActions.pop());
        }
        redoSizes.push(count);
        invalidate();
        return true;
    }

    /** Puts back the last undone stroke; false when there is none. */
    public boolean redo() {
        if (redoSizes.isEmpty()) {
            return false;
        }
        int count = redoSizes.pop();
        for (int i = 0; i < count; i++) {
            drawActions.push(redoActions.pop());
        }
        strokeSizes.push(count);
        invalidate();
        return true;
    }

    public void clear() {
        // All four stacks are emptied together so that the counts never refer to actions that are
        // gone.
        drawActions.clear();
        redoActions.clear();
        strokeSizes.clear();
        redoSizes.clear();
        invalidate();
    }
}
