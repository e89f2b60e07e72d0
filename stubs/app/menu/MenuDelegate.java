// Stand-in for the appcompat delegate's panel menu (private in the served appcompat 1.3.1).
package app.menu;

public abstract class MenuDelegate {
    public abstract void invalidatePanel();

    public static void invalidatePanelMenu(MenuDelegate delegate) {
        delegate.invalidatePanel();
    }
}
