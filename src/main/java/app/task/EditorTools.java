package app.task;

import android.view.View;

import drawing.BrushDrawView;

/**
 * The editor screen's drawing parts: the photo view, its GL view and the brush layer. The screen
 * sets the fields; the brush tool turns drawing and the eraser on and off through here.
 */
public final class EditorTools {
    public View photoEditorView;
    public View glView;
    public View drawView;

    /** Opens or closes the brush tool: the brush layer shows and takes touches while it is open. */
    public void setBrushMode(boolean enabled) {
        drawView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        setBrushDrawingMode(enabled);
    }

    /** Drawing on or off; either way the eraser is off. */
    public void setBrushDrawingMode(boolean enabled) {
        BrushDrawView brushDrawView = (BrushDrawView) drawView;
        brushDrawView.drawingEnabled = enabled;
        brushDrawView.eraser = false;
    }

    public void enableEraser() {
        BrushDrawView brushDrawView = (BrushDrawView) drawView;
        brushDrawView.drawingEnabled = true;
        brushDrawView.eraser = true;
    }

    public void clearDrawing() {
        ((BrushDrawView) drawView).clear();
    }
}
