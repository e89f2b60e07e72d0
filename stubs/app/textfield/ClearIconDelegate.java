// Stand-in for material's clear-text end icon (package-private in the served material 1.4.0).
package app.textfield;

public interface ClearIconDelegate {
    void animateIcon(boolean show);
}
