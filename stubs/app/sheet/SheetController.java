// Stand-in for a material sheet controller (private in the served material 1.4.0).
package app.sheet;

public interface SheetController {
    void setShowing(boolean showing);
}
