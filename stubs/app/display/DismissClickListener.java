// Stand-in for a display supplier (library internal, not served).
package app.display;

public interface DismissClickListener {
    void supplyDisplay(ConfigTask task);
}
