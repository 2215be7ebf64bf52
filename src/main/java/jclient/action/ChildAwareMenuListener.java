package jclient.action;

import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Brings the menu's enabled state up to date with its children each time the menu opens.
 */
public class ChildAwareMenuListener implements MenuListener {
    final ChildAwareMenu menu;

    public ChildAwareMenuListener(ChildAwareMenu menu) {
        this.menu = menu;
    }

    public void menuSelected(MenuEvent e) {
        menu.updateEnabled();
    }

    public void menuDeselected(MenuEvent e) {
    }

    public void menuCanceled(MenuEvent e) {
    }
}
