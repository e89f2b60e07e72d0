/*
 * Listens for global layout changes and keeps a popup in step with them, branching on type. For a
 * NotchAwarePopup, it measures how far the visible window frame falls short of the display height
 * at the bottom and passes that to applyWindowInset. For appcompat menu popups, it reads private
 * fields through internal. While a non-modal popup is showing, it dismisses the popup when the
 * anchor is missing or not shown, and otherwise calls show again.
 */
package app.image;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.view.menu.ShowableListMenu;
import androidx.appcompat.widget.MenuPopupWindow;

import java.util.Iterator;
import java.util.List;

public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // Selects what target is: 0 a NotchAwarePopup, 1 a cascading menu popup, otherwise a standard menu popup.
    public final int type;
    public final Object target;

    @Override
    public final void onGlobalLayout() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                NotchAwarePopup notchAwarePopup = (NotchAwarePopup) obj;
                View view = notchAwarePopup.anchorView;
                // Without an anchor there is nothing to measure, so this layout pass is ignored.
                if (view == null) {
                    return;
                }
                Point point = new Point();
                Activity activity = notchAwarePopup.activity;
                activity.getWindowManager().getDefaultDisplay().getSize(point);
                Rect rect = new Rect();
                View anchorView = notchAwarePopup.anchorView;
                anchorView.getWindowVisibleDisplayFrame(rect);
                int orientation = activity.getResources().getConfiguration().orientation;
                // Example: a display height of 2000 and a frame bottom of 1200 give 800, which
                // applyWindowInset treats as a keyboard height; a frame reaching below point.y
                // gives a negative value, which is stored as a notch height.
                int bottomInset = point.y - rect.bottom;
                if (bottomInset == 0) {
                    bottomInset = 0;
                }
                notchAwarePopup.applyWindowInset(bottomInset);
                return;
            case 1:
                // appcompat's CascadingMenuPopup is package-private: its fields are read by name.
                ShowableListMenu cascadingMenuPopup = (ShowableListMenu) obj;
                // This field is read before the isShowing check, so a missing field throws
                // IllegalStateException even while the popup is hidden.
                List showingMenus = (List) internal(obj, "mShowingMenus");
                if (cascadingMenuPopup.isShowing()) {
                    // Nothing happens when no menus are open or when the first menu's window is
                    // modal; only the first window's modality is checked.
                    if (showingMenus.size() <= 0 || ((MenuPopupWindow) internal(showingMenus.get(0), "window")).isModal()) {
                        return;
                    }
                    View shownAnchorView = (View) internal(obj, "mShownAnchorView");
                    if (shownAnchorView == null || !shownAnchorView.isShown()) {
                        cascadingMenuPopup.dismiss();
                        return;
                    }
                    // Every open submenu window is shown again, not just the first.
                    Iterator it = showingMenus.iterator();
                    while (it.hasNext()) {
                        ((MenuPopupWindow) internal(it.next(), "window")).show();
                    }
                    return;
                }
                return;
            default:
                ShowableListMenu standardMenuPopup = (ShowableListMenu) obj;
                // mPopup is read on every layout pass before isShowing, so a reflection failure
                // throws even while the popup is closed.
                MenuPopupWindow popup = (MenuPopupWindow) internal(obj, "mPopup");
                if (standardMenuPopup.isShowing() && !popup.isModal()) {
                    View popupAnchorView = (View) internal(obj, "mShownAnchorView");
                    if (popupAnchorView == null || !popupAnchorView.isShown()) {
                        standardMenuPopup.dismiss();
                        return;
                    } else {
                        popup.show();
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Looks up the field only among those declared directly on the owner's runtime class, not its
     * superclasses. Any reflective failure is wrapped in IllegalStateException, and a null owner
     * throws NullPointerException.
     */
    public static Object internal(Object owner, String name) {
        try {
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The arguments come in target-then-type order, the reverse of the field declarations.
     */
    public PopupLayoutListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
