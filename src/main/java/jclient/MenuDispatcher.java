package jclient;

import java.awt.Component;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;

/**
 * Forwards hotkeys to the popup menus registered with it: while such a menu shows, a key press that
 * matches the accelerator of one of its visible, enabled items runs that item.
 */
public class MenuDispatcher implements KeyEventDispatcher {
    private final Map menus = new WeakHashMap();
    private boolean installed;

    /** Registers the menu (again, after its items changed). */
    public synchronized void register(JPopupMenu menu) {
        menus.put(menu, Boolean.TRUE);
        if (!installed) {
            KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(this);
            installed = true;
        }
    }

    public synchronized void unregister(JPopupMenu menu) {
        menus.remove(menu);
    }

    public boolean dispatchKeyEvent(KeyEvent e) {
        if (e.getID() != KeyEvent.KEY_PRESSED)
            return false;
        JMenuItem item = findItem(KeyStroke.getKeyStrokeForEvent(e));
        if (item == null)
            return false;
        item.doClick();
        e.consume();
        return true;
    }

    private synchronized JMenuItem findItem(KeyStroke stroke) {
        for (Iterator i = menus.keySet().iterator(); i.hasNext();) {
            JPopupMenu menu = (JPopupMenu) i.next();
            if (!menu.isVisible())
                continue;
            Component[] items = menu.getComponents();
            for (int j = 0; j < items.length; j++) {
                if (!(items[j] instanceof JMenuItem))
                    continue;
                JMenuItem item = (JMenuItem) items[j];
                if (item.isVisible() && item.isEnabled() && stroke.equals(item.getAccelerator()))
                    return item;
            }
        }
        return null;
    }
}
