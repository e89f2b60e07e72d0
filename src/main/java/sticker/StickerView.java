/*
 * Keeps an ordered list of stickers drawn after the child views, the last one on top, and one
 * handled sticker that gets a white border and the corner icons. A touch-down checks the icons
 * first, then picks the topmost sticker under the finger and saves its matrix in baseMatrix. Each
 * move rebuilds the matrix from it by the finger's offset from downX and downY. Icon touches go to
 * that icon instead, and a short tap on a sticker that was already handled reports an edit to the
 * listener.
 */
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import stickers.OperationListener;

/**
 * The view that holds the stickers over its children: it draws them, selects the one touched, drags
 * it, and hands the touches on its corner icons to the icons' events.
 */
public class StickerView extends FrameLayout {
    public final List<Sticker> stickers = new ArrayList<>();
    public final List<PhotoIcon> icons = new ArrayList<>();
    public final Stack<Sticker> stickerHistory = new Stack<>();
    public Sticker handlingSticker;
    /**
     * The sticker handled before the current one; it is kept when the handled sticker becomes
     * null.
     */
    public Sticker lastHandlingSticker;
    public PhotoIcon currentIcon;
    /**
     * While locked, the border and icons are hidden and touches get FrameLayout's default
     * handling.
     */
    public boolean locked;
    public boolean constrained;
    public final PointF center = new PointF();
    /**
     * Distance and angle from the handled sticker's centre to the touch-down point, recorded on
     * each down.
     */
    public float baseScale;
    public float baseAngle;
    /**
     * The handled sticker's matrix at touch-down; moves start from it again each time, so offsets
     * never add up twice.
     */
    public final Matrix baseMatrix = new Matrix();
    /**
     * Reused on every move so a drag doesn't allocate a matrix per event.
     */
    public final Matrix drawMatrix = new Matrix();
    public float downX;
    public float downY;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public OperationListener onStickerOperationListener;
    // The sticker touched was already the one handled: a tap on it asks to edit it.
    public boolean tappedHandled;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2.0f);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    /**
     * In degrees from the first point to the second; 0 points right, and since screen y grows
     * downward, positive angles turn clockwise.
     */
    public static float angle(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }

    public OperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public void setOnStickerOperationListener(OperationListener listener) {
        onStickerOperationListener = listener;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public Sticker getCurrentSticker() {
        return handlingSticker;
    }

    public Sticker getLastHandlingSticker() {
        return lastHandlingSticker;
    }

    /**
     * The previous sticker is remembered only when it was not null, so clearing the selection
     * keeps the last real one.
     */
    public void setHandlingSticker(Sticker sticker) {
        if (handlingSticker != null) {
            lastHandlingSticker = handlingSticker;
        }
        handlingSticker = sticker;
        invalidate();
    }

    public void setIcons(List<PhotoIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    // A new sticker is centred, scaled down to at most half of the view, and becomes the one handled.
    public void addSticker(Sticker sticker) {
        // Both sides are floored at 1, so a view not yet laid out or an empty sticker can't divide
        // by zero.
        float width = Math.max(getWidth(), 1), height = Math.max(getHeight(), 1);
        // Example: a 400x300 view and a 1000x200 sticker give min(1, 200/1000, 150/200) = 0.2, so
        // it is drawn 200x40; stickers already small enough keep scale 1.
        float scale = Math.min(1.0f, Math.min(width / 2 / Math.max(sticker.getWidth(), 1), height / 2 / Math.max(sticker.getHeight(), 1)));
        sticker.matrix.setScale(scale, scale);
        // Centres it: (400 - 200) / 2 = 100 across and (300 - 40) / 2 = 130 down.
        sticker.matrix.postTranslate((width - sticker.getWidth() * scale) / 2, (height - sticker.getHeight() * scale) / 2);
        stickers.add(sticker);
        setHandlingSticker(sticker);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so stickers always lie above them.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        Sticker sticker = handlingSticker;
        if (sticker == null || locked) {
            return;
        }
        float[] corners = new float[8];
        // The corners come as x,y pairs in sticker space and are mapped to view space; the border
        // runs corner 0, 1, 3, 2 so no diagonal is drawn.
        sticker.computeBoundPoints(corners);
        sticker.matrix.mapPoints(corners);
        canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
        canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
        canvas.drawLine(corners[6], corners[7], corners[4], corners[5], borderPaint);
        canvas.drawLine(corners[4], corners[5], corners[0], corners[1], borderPaint);
        // Icon positions 0 to 3 are the top-left, top-right, bottom-left and bottom-right corners.
        for (PhotoIcon icon : icons) {
            // strokeWidth serves as the icon's corner index, clamped to 0 to 3; for example 1
            // reads corners[2] and corners[3].
            int corner = Math.max(0, Math.min(3, icon.strokeWidth));
            icon.lastX = corners[corner * 2];
            icon.lastY = corners[corner * 2 + 1];
            // The icon is centred on its corner; lastX and lastY are what the touch-down hit test
            // reads.
            icon.matrix.setTranslate(icon.lastX - icon.getWidth() / 2.0f, icon.lastY - icon.getHeight() / 2.0f);
            icon.drawHighlight(canvas, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                currentIcon = null;
                if (handlingSticker != null) {
                    for (PhotoIcon icon : icons) {
                        // Icons are tested only while a sticker is handled, since only then are
                        // they drawn; where two overlap the point, the last in the list wins.
                        if (distance(icon.lastX, icon.lastY, x, y) <= icon.radius) {
                            currentIcon = icon;
                        }
                    }
                }
                OperationListener listener = onStickerOperationListener;
                if (listener != null) {
                    listener.onTouchDown(x, y);
                }
                if (currentIcon == null) {
                    Sticker before = handlingSticker;
                    Sticker touched = null;
                    // Searches from the end, so the sticker drawn on top wins.
                    for (int i = stickers.size() - 1; i >= 0 && touched == null; i--) {
                        if (stickers.get(i).contains(new float[]{x, y})) {
                            touched = stickers.get(i);
                        }
                    }
                    setHandlingSticker(touched);
                    // Decided at down: a later tap counts as an edit only when this sticker was
                    // already handled before the touch.
                    tappedHandled = touched != null && touched == before;
                    if (listener != null && touched != null) {
                        listener.onStickerSelected(touched);
                    } else if (listener != null && before != null) {
                        listener.onStickerDeselected();
                    }
                }
                // Runs for icon touches too, so icon handlers can read center, baseMatrix,
                // baseScale and baseAngle.
                if (handlingSticker != null) {
                    baseMatrix.set(handlingSticker.matrix);
                    float[] middle = {handlingSticker.getWidth() / 2.0f, handlingSticker.getHeight() / 2.0f};
                    handlingSticker.matrix.mapPoints(middle);
                    center.set(middle[0], middle[1]);
                    baseScale = distance(center.x, center.y, x, y);
                    baseAngle = angle(center.x, center.y, x, y);
                }
                if (currentIcon != null) {
                    currentIcon.onActionDown(this, event);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentIcon != null) {
                    currentIcon.onActionMove(this, event);
                } else if (handlingSticker != null) {
                    drawMatrix.set(baseMatrix);
                    // The offset is the total since down: down at (50, 50) and now at (80, 45)
                    // shifts the saved matrix by (30, -5).
                    drawMatrix.postTranslate(x - downX, y - downY);
                    handlingSticker.setMatrix(drawMatrix);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    currentIcon.onActionUp(this, event);
                    currentIcon = null;
                } else if (tappedHandled && onStickerOperationListener != null && distance(downX, downY, x, y) < 10) {
                    onStickerOperationListener.onStickerEdit(handlingSticker);
                }
                if (onStickerOperationListener != null) {
                    onStickerOperationListener.onTouchUp(x, y);
                }
                invalidate();
                return true;
            // Other actions, such as a second pointer, are consumed without effect.
            default:
                return true;
        }
    }
}
