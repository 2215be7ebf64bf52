/*
 * Mirrors a popup menu's visibility onto the window group button's selected state: selected as the
 * menu opens, cleared when it closes or is canceled.
 */
package trader.common;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Keeps the window group button pressed while its menu is open.
 */
public class GroupPopupListener implements PopupMenuListener {
    final WindowGroupButton button;

    GroupPopupListener(WindowGroupButton button) {
        this.button = button;
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        button.setSelected(true);
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        button.setSelected(false);
    }

    /**
     * A cancel clears the state too, so the button is released when the menu goes without a
     * choice.
     */
    public void popupMenuCanceled(PopupMenuEvent e) {
        button.setSelected(false);
    }
}
