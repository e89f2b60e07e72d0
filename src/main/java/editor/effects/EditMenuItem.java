/*
 * Immutable entry of the edit tool menu; toolId is the value EditToolClickListener dispatches on.
 */
package editor.effects;

public final class EditMenuItem {

    public final String title;
    public final int iconRes;
    public final int toolId;

    public EditMenuItem(String title, int iconRes, int toolId) {
        this.title = title;
        this.iconRes = iconRes;
        this.toolId = toolId;
    }
}
