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
}
