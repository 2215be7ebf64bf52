package veldaren;

import javax.swing.Action;

import pelbetec.HotkeyMgr;

import jutils.MenuItemGroup;

/**
 * Menu item of an action that has a hotkey: the hotkeys are kept in the manager, and edited
 * mappings are stored under the given key (an action class, or a page tag's id). The item takes
 * its action's state again each time its menu is shown.
 */
public class MenuItemWrapper extends MenuItemGroup {
    private final HotkeyMgr hotkeys;
    private final Object storeKey;

    public MenuItemWrapper(Action action, HotkeyMgr hotkeys, Object storeKey) {
        super(action);
        this.hotkeys = hotkeys;
        this.storeKey = storeKey;
    }

    public void activate() {
        refresh();
    }

    /** The action's state, and the key that runs its hotkey action. */
    public void refresh() {
        super.refresh();
        showKey();
    }

    /** Each time its menu shows, the item shows the key that runs its hotkey action, as edited on the Hotkeys page. */
    public void addNotify() {
        super.addNotify();
        showKey();
    }

    /**
     * The key of the first working hotkey of the store class's action; none while it has no key. The main
     * window's menus are made before the session starts its hotkeys, so an item given no manager reads the session's.
     */
    private void showKey() {
        HotkeyMgr mgr = hotkeys != null ? hotkeys : jclient.AppContext.getInstance() == null ? null : jclient.AppContext.getInstance().getHotkeyMgr();
        pelbetec.ArHotkey keys = mgr == null || !(storeKey instanceof Class) ? null : mgr.getHotkeys();
        javax.swing.KeyStroke stroke = null;
        for (int i = 0; keys != null && stroke == null && i < keys.size(); i++) {
            pelbetec.Hotkey hotkey = keys.getRow(i);
            if (((Class) storeKey).isInstance(hotkey.getAction()) && !hotkey.isInvalid()
                    && hotkey.getKeyStroke().getKeyCode() != java.awt.event.KeyEvent.VK_UNDEFINED)
                stroke = javax.swing.KeyStroke.getKeyStroke(hotkey.getKeyStroke().getKeyCode(), hotkey.getKeyStroke().getModifiers());
        }
        setAccelerator(stroke);
    }
}
