package app.editor;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * One body-reshape tool button: its icon and label, and the icons for normal and selected.
 */
public final class ToolItem {
    public final ImageView icon;
    public final TextView label;
    public final int normalRes;
    public final int selectedRes;

    /**
     * This only holds the pair of icons; the caller picks which one the icon shows.
     */
    public ToolItem(ImageView icon, TextView label, int normalRes, int selectedRes) {
        this.icon = icon;
        this.label = label;
        this.normalRes = normalRes;
        this.selectedRes = selectedRes;
    }
}
