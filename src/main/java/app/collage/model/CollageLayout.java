package app.collage.model;

/**
 * One layout of the collage: a cell for each image, the cell the layout selects first and the cell
 * whose shape is punched out when drawing (-1 for none).
 */
public final class CollageLayout {
    public final CollageCell[] cells;
    /**
     * -1 means no cell is selected first.
     */
    public int selectedIndex = -1;
    /**
     * -1 means no cell is punched out.
     */
    public int activeIndex = -1;

    public CollageLayout(CollageCell[] cells) {
        this.cells = cells;
    }
}
