// Stand-in for a library toggle (not served).
package app.home;

public interface ToggleHolder {
    void setActive(boolean active);
}
