package app.task;

import android.view.View;

import drawing.BrushDrawView;

import java.util.Map;

import runtime.EncodedPayload;
import runtime.EventEntry;

/**
 * The editor screen's drawing parts: the photo view, its GL view and the brush layer. The screen
 * sets the fields; the brush tool turns drawing and the eraser on and off through here.
 * For AdController's transport role it also builds an event entry from its times, transport name,
 * payload and code.
 */
public final class EditorTools {
    public View photoEditorView;
    public View glView;
    public View drawView;
    public Map metadata;
    public long eventMillis;
    public long uptimeMillis;
    public String transportName;
    public EncodedPayload payload;
    public Object code;

    /** Opens or closes the brush tool: the brush layer shows and takes touches while it is open. */
    public void setBrushMode(boolean enabled) {
        // GONE also drops the layer from layout while the tool is closed.
        drawView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        setBrushDrawingMode(enabled);
    }

    /** Drawing on or off; either way the eraser is off. */
    public void setBrushDrawingMode(boolean enabled) {
        // drawView must be a BrushDrawView, or the cast throws.
        BrushDrawView brushDrawView = (BrushDrawView) drawView;
        brushDrawView.drawingEnabled = enabled;
        brushDrawView.eraser = false;
    }

    /**
     * Visibility is left as it is, so setBrushMode(true) must come first for the layer to show.
     */
    public void enableEraser() {
        BrushDrawView brushDrawView = (BrushDrawView) drawView;
        brushDrawView.drawingEnabled = true;
        brushDrawView.eraser = true;
    }

    public void clearDrawing() {
        ((BrushDrawView) drawView).clear();
    }

    public void setPayload(EncodedPayload payload) {
        this.payload = payload;
    }

    public EventEntry build() {
        return new EventEntry();
    }
}
