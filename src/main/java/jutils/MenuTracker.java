/*
 * Maps each registered menu to the listener added to its popup, so unregister can find and remove
 * that listener. Both methods lock the tracker, and register always unregisters first, so a menu
 * never holds more than one tracker listener.
 */
package jutils;

import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import obtator.trader.common.Command;

/**
 * Keeps menus up to date: a registered menu runs its task each time it is about to show, until it
 * is unregistered.
 */
public class MenuTracker {
    /**
     * Weak keys let a menu that is no longer used elsewhere drop out of the map.
     */
    private final Map listeners = new WeakHashMap();

    public synchronized void register(JComponent menu, Command task) {
        // Registering again replaces the earlier task instead of adding a second listener.
        unregister(menu);
        JPopupMenu popup = popupOf(menu);
        // A null task, or a component that is neither a JPopupMenu nor a JMenu, leaves the menu
        // unregistered.
        if (popup == null || task == null) {
            return;
        }
        PopupMenuListener listener = new ShowListener(task);
        popup.addPopupMenuListener(listener);
        listeners.put(menu, listener);
    }

    public synchronized void unregister(JComponent menu) {
        PopupMenuListener listener = (PopupMenuListener) listeners.remove(menu);
        JPopupMenu popup = popupOf(menu);
        if (listener != null && popup != null) {
            popup.removePopupMenuListener(listener);
        }
    }

    private static JPopupMenu popupOf(JComponent menu) {
        if (menu instanceof JPopupMenu) {
            return (JPopupMenu) menu;
        }
        return menu instanceof JMenu ? ((JMenu) menu).getPopupMenu() : null;
    }

    private static class ShowListener implements PopupMenuListener {
        private final Command task;

        ShowListener(Command task) {
            this.task = task;
        }

        public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            // Runs before the popup is shown, so the task's changes to the menu items appear in
            // this showing.
            task.execute();
        }

        public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        }

        public void popupMenuCanceled(PopupMenuEvent e) {
        }
    }
}
