package com.example.eaglegallery.photoeditor;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Stack;

import brush.BrushPath;

/**
 * A layer the user strokes with a brush (splash, mosaic): the strokes it keeps, those undone, and
 * the stroke under the finger. The erase paint cuts the layer away.
 */
public abstract class StrokeView extends View {
    /**
     * paths is what is drawn; each kept stroke also goes on undoStack, and a new one empties
     * redoStack.
     */
    public final Stack<BrushPath> paths = new Stack<>();
    public final Stack<BrushPath> undoStack = new Stack<>();
    public final Stack<BrushPath> redoStack = new Stack<>();
    public Path drawPath = new Path();
    public boolean touchStarted;
    public final Paint erasePaint = new Paint();
    public int brushSize = 50;

    public StrokeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint(erasePaint, brushSize);
        // DST_OUT clears what lies under the stroke, leaving the layer transparent there.
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    public static void strokePaint(Paint paint, int width) {
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(width);
    }

    /** Follows one finger: the stroke grows while it moves and is kept, with a copy of paint, when it lifts. */
    public void trackStroke(MotionEvent event, Paint paint) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new Path each gesture, since the kept BrushPath holds the old one.
                drawPath = new Path();
                drawPath.moveTo(x, y);
                touchStarted = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // A move or lift with no down seen first adds nothing.
                if (touchStarted) {
                    drawPath.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchStarted) {
                    drawPath.lineTo(x, y);
                    // The paint is copied so later changes of width or colour leave this stroke as
                    // it was.
                    BrushPath brushPath = new BrushPath(drawPath, new Paint(paint));
                    paths.push(brushPath);
                    undoStack.push(brushPath);
                    redoStack.clear();
                }
                drawPath = new Path();
                touchStarted = false;
                break;
            default:
                break;
        }
        invalidate();
    }
}
