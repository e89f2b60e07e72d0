package app.start;

/**
 * A page whose grid redraws its check marks when MainActivity's selection changes.
 */
public interface PhotoSelection {
    /**
     * Nothing is passed in; the page reads the selection itself.
     */
    void refreshSelection();
}
