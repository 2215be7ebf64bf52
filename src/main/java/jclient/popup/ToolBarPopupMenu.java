/*
 * Builds a sub menu from a hotkey toolbar's button factories. The constructor fills it once, and a
 * menu listener fills it again each time the menu is selected, so tools added or removed in the
 * meantime show up.
 */
package jclient.popup;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

import jclient.AppContext;
import jtoolbar.ToolbarComponentFactory;
import veldaren.PopupOwner;

/**
 * The sub menu a toolbar of a popup menu's button window opens: each time it is selected it lists
 * the toolbar's current tools.
 */
class ToolBarPopupMenu extends PopupOwner {

    final HotkeyToolBar toolbar;

    ToolBarPopupMenu(HotkeyToolBar toolbar, String title, boolean userAccount) {
        super(title, userAccount);
        this.toolbar = toolbar;
        addMenuListener(new MenuListener() {
            public void menuSelected(MenuEvent e) {
                fill();
            }

            public void menuDeselected(MenuEvent e) {
            }

            public void menuCanceled(MenuEvent e) {
            }
        });
        fill();
    }

    void fill() {
        JPopupMenu popup = getPopupMenu();
        // Clearing first keeps repeated fills from piling up duplicate items.
        popup.removeAll();
        ToolbarComponentFactory[] factories = HotkeyToolBar.buttonsOf(toolbar);
        for (int i = 0; i < factories.length; i++) {
            // The hotkey manager is passed only while an application context exists. The second
            // argument tells each factory whether there is more than one factory.
            JComponent c = factories[i].createComponent(
                    AppContext.hasInstance() ? AppContext.getInstance().getHotkeyMgr() : null, factories.length > 1);
            // A factory may return no component, and that one is skipped.
            if (c != null)
                popup.add(c);
        }
        finish();
    }
}
